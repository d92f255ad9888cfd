// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

/**
 * Für die gesendeten Daten besteht keine Sendeanmeldung.
 */
public class DataNotSubscribedException extends Exception {
	public DataNotSubscribedException(final String message) {
		super(message);
	}
}
