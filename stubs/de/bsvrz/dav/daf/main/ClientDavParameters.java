// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

/**
 * Verbindungsparameter. Der Stand-in-Datenverteiler läuft im selben Prozess;
 * seine Adresse ist die Kontendatei, die die System-Property dav.konten nennt.
 */
public class ClientDavParameters {
	private final String _kontenDatei = System.getProperty("dav.konten");

	String getKontenDatei() {
		return _kontenDatei;
	}
}
