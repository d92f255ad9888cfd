// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

/**
 * Der Datenverteiler ist nicht erreichbar.
 */
public class ConnectionException extends Exception {
	public ConnectionException(final String message) {
		super(message);
	}
}
