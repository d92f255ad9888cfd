// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main.config;

/**
 * Attributgruppe einer Datenbeschreibung.
 */
public interface AttributeGroup extends SystemObject {
}
