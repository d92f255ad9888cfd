// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.SystemObject;

/**
 * Wird von einer Applikation implementiert, die Daten als Sender anmeldet.
 */
public interface ClientSenderInterface {
	void dataRequest(SystemObject object, DataDescription dataDescription, byte state);

	boolean isRequestSupported(SystemObject object, DataDescription dataDescription);
}
