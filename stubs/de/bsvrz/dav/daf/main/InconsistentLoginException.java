// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

/**
 * Benutzer oder Passwort wurden vom Datenverteiler abgelehnt.
 */
public class InconsistentLoginException extends Exception {
	public InconsistentLoginException(final String message) {
		super(message);
	}
}
