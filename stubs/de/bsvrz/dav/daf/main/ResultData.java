// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.SystemObject;

/**
 * Ein Datensatz: Objekt, Datenbeschreibung, Zeitstempel und Daten.
 */
public class ResultData {
	private final SystemObject _object;
	private final DataDescription _dataDescription;
	private final long _dataTime;
	private final Data _data;

	public ResultData(final SystemObject object, final DataDescription dataDescription,
			final long dataTime, final Data data) {
		_object = object;
		_dataDescription = dataDescription;
		_dataTime = dataTime;
		_data = data;
	}

	public SystemObject getObject() {
		return _object;
	}

	public DataDescription getDataDescription() {
		return _dataDescription;
	}

	public Data getData() {
		return _data;
	}

	@Override
	public String toString() {
		return _object.getPid() + " " + _dataDescription + " @" + _dataTime + " " + _data;
	}
}
