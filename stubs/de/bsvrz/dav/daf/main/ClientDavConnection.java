// Stand-in (stubs/, siehe README) der DaV-Client-Bibliothek de.bsvrz.dav.daf: nur was dieses Projekt aufruft.
package de.bsvrz.dav.daf.main;

import de.bsvrz.dav.daf.main.config.SystemObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Verbindung zum Datenverteiler. Der Stand-in prüft die Anmeldung gegen die
 * Kontendatei (Benutzer=Passwort) und schreibt jeden angenommenen Datensatz
 * auf die Standardausgabe.
 */
public class ClientDavConnection {
	private final ClientDavParameters _parameters;
	/**
	 * Konten des Datenverteilers, null solange keine Verbindung besteht.
	 */
	private Properties _konten = null;
	/**
	 * Angemeldeter Benutzer, null solange keiner angemeldet ist.
	 */
	private SystemObject _benutzer = null;
	/**
	 * Sendeanmeldungen als Objekt-PID und Datenbeschreibung.
	 */
	private final Set<String> _sendeAnmeldungen = new HashSet<>();

	public ClientDavConnection(final ClientDavParameters parameters) {
		_parameters = parameters;
	}

	/**
	 * This stub reads accounts from the file named by dav.konten, where the real library opens a
	 * network connection to a Datenverteiler.
	 */
	public void connect() throws ConnectionException {
		final String kontenDatei = _parameters.getKontenDatei();
		if (kontenDatei == null) {
			throw new ConnectionException("Keine Adresse des Datenverteilers (System-Property dav.konten)");
		}
		final Properties konten = new Properties();
		try (Reader reader = Files.newBufferedReader(Path.of(kontenDatei))) {
			konten.load(reader);
		}
		catch (IOException e) {
			throw new ConnectionException("Datenverteiler nicht erreichbar: " + e);
		}
		_konten = konten;
	}

	public void login(final String userName, final String password) throws InconsistentLoginException {
		if (!password.equals(_konten.getProperty(userName))) {
			throw new InconsistentLoginException("Benutzername oder Passwort ist falsch: " + userName);
		}
		_benutzer = () -> userName;
	}

	public SystemObject getLocalUser() {
		return _benutzer;
	}

	public void subscribeSender(final ClientSenderInterface sender, final SystemObject object,
			final DataDescription dataDescription, final SenderRole role) throws OneSubscriptionPerSendData {
		if (!_sendeAnmeldungen.add(schluessel(object, dataDescription))) {
			throw new OneSubscriptionPerSendData("Bereits als Sender angemeldet: " + schluessel(object, dataDescription));
		}
	}

	public void sendData(final ResultData result) throws DataNotSubscribedException {
		if (_benutzer == null || !_sendeAnmeldungen.contains(schluessel(result.getObject(), result.getDataDescription()))) {
			throw new DataNotSubscribedException("Keine Sendeanmeldung: " + result);
		}
		// This stub only prints accepted data; the real library transmits it to the
		// Datenverteiler.
		System.out.println("DaV empfängt von " + _benutzer.getPid() + ": " + result);
	}

	public void unsubscribeSender(final ClientSenderInterface sender, final SystemObject object,
			final DataDescription dataDescription) {
		_sendeAnmeldungen.remove(schluessel(object, dataDescription));
	}

	private static String schluessel(final SystemObject object, final DataDescription dataDescription) {
		return object.getPid() + " " + dataDescription;
	}

	public void disconnect(final boolean error, final String message) {
		_konten = null;
		_benutzer = null;
		_sendeAnmeldungen.clear();
	}
}
