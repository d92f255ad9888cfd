// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.AttributeGroup;
import de.bsvrz.dav.daf.main.config.Aspect;

/**
 * Datenbeschreibung aus Attributgruppe und Aspekt.
 */
public class DataDescription {
	private final AttributeGroup _attributeGroup;
	private final Aspect _aspect;

	public DataDescription(final AttributeGroup attributeGroup, final Aspect aspect) {
		_attributeGroup = attributeGroup;
		_aspect = aspect;
	}

	@Override
	public String toString() {
		return _attributeGroup.getPid() + ":" + _aspect.getPid();
	}
}
