// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

/**
 * Rolle einer Sendeanmeldung; hier nur die Rolle Sender.
 */
public final class SenderRole {
	private static final SenderRole SENDER = new SenderRole();

	private SenderRole() {
	}

	public static SenderRole sender() {
		return SENDER;
	}
}
