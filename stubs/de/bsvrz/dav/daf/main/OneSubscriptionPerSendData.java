// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

/**
 * Für diese Daten besteht bereits eine Sendeanmeldung.
 */
public class OneSubscriptionPerSendData extends Exception {
	public OneSubscriptionPerSendData(final String message) {
		super(message);
	}
}
