// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.SystemObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Daten eines Datensatzes: ein Attribut mit seinem Wert oder eine Liste
 * benannter Unterattribute.
 */
public class Data {
	private final String _name;
	private final Map<String, Data> _items = new LinkedHashMap<>();
	private Object _wert = null;

	/**
	 * @param name Name des Attributs
	 * @param items Unterattribute; ohne sie ist das Attribut ein einfacher Wert
	 */
	public Data(final String name, final Data... items) {
		_name = name;
		for (final Data item : items) {
			_items.put(item._name, item);
		}
	}

	/**
	 * @throws IllegalArgumentException wenn es das Unterattribut nicht gibt
	 */
	public Data getItem(final String itemName) {
		final Data item = _items.get(itemName);
		if (item == null) {
			throw new IllegalArgumentException("Attribut " + itemName + " gibt es nicht in " + _name);
		}
		return item;
	}

	public TextValue getTextValue(final String itemName) {
		final Data item = getItem(itemName);
		return text -> item._wert = text;
	}

	public ReferenceValue getReferenceValue(final String itemName) {
		final Data item = getItem(itemName);
		return object -> item._wert = object;
	}

	@Override
	public String toString() {
		if (_items.isEmpty()) {
			return _name + "=" + (_wert instanceof SystemObject ? ((SystemObject) _wert).getPid() : _wert);
		}
		return _name + _items.values();
	}

	/**
	 * Textwert eines Attributs.
	 */
	public interface TextValue {
		void setText(String text);
	}

	/**
	 * Referenz eines Attributs auf ein Objekt.
	 */
	public interface ReferenceValue {
		void setSystemObject(SystemObject object);
	}
}
