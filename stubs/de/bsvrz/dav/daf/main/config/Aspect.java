// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main.config;

/**
 * Aspekt einer Datenbeschreibung.
 */
public interface Aspect extends SystemObject {
}
