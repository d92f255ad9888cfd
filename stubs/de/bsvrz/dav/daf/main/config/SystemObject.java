// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main.config;

/**
 * Ein Objekt des Datenverteilers, hier nur mit seiner PID.
 */
public interface SystemObject {
	String getPid();
}
