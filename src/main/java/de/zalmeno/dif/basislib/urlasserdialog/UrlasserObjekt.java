package de.zalmeno.dif.basislib.urlasserdialog;

import de.bsvrz.dav.daf.main.ClientDavConnection;
import de.bsvrz.dav.daf.main.ClientDavParameters;
import de.bsvrz.dav.daf.main.ClientSenderInterface;
import de.bsvrz.dav.daf.main.ConnectionException;
import de.bsvrz.dav.daf.main.Data;
import de.bsvrz.dav.daf.main.DataDescription;
import de.bsvrz.dav.daf.main.InconsistentLoginException;
import de.bsvrz.dav.daf.main.ResultData;
import de.bsvrz.dav.daf.main.SenderRole;
import de.bsvrz.dav.daf.main.config.SystemObject;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.Policy;

/**
 * Verbindungsobjekt zum Datenverteiler: meldet sich mit Benutzer und Passwort
 * des Urlasser-Dialogs an und sendet Datensätze mit dessen Urlasser.
 */
public class UrlasserObjekt implements ClientSenderInterface {
	/**
	 * Dialog, dessen Eingaben verwendet werden.
	 */
	private UrlasserDialog _dialog;
	/**
	 * Verbindung zum Datenverteiler, null solange keine aufgebaut ist.
	 */
	private ClientDavConnection _verbindung = null;

	/**
	 * Konstruktor
	 * @param dialog Dialog, dessen Eingaben verwendet werden
	 */
	public UrlasserObjekt(final UrlasserDialog dialog) {
		_dialog = dialog;
	}

	/**
	 * Setzt den Dialog neu, dessen Eingaben verwendet werden.
	 * @param dialog Dialog
	 */
	public void reInit(final UrlasserDialog dialog) {
		_dialog = dialog;
	}

	/**
	 * Baut eine Verbindung zum Datenverteiler auf und meldet den Benutzer des
	 * Dialogs mit seinem Passwort an. Eine vorherige Verbindung wird beendet.
	 * @return true, wenn der Benutzer angemeldet ist
	 */
	public boolean baueDaVVerbindungAuf() {
		if (_verbindung != null) {
			_verbindung.disconnect(false, "Neue Anmeldung");
			_verbindung = null;
		}
		final ClientDavConnection verbindung = new ClientDavConnection(new ClientDavParameters());
		try {
			verbindung.connect();
			verbindung.login(_dialog.getBenutzer(), _dialog.getPasswort());
		}
		catch (ConnectionException | InconsistentLoginException e) {
			verbindung.disconnect(true, e.getMessage());
			protokolliereFehler("Keine DaV-Verbindung für " + _dialog.getBenutzer(), e);
			return false;
		}
		_verbindung = verbindung;
		return true;
	}

	/**
	 * Trägt den Urlasser des Dialogs (angemeldeter Benutzer, Ursache,
	 * Veranlasser) in jeden Datensatz ein und sendet ihn als Sender.
	 * @param resultDatas Zu sendende Datensätze
	 * @return Datensätze, die nicht versehen oder gesendet werden konnten
	 */
	public LinkedList<ResultData> sendeDaten(final Collection<ResultData> resultDatas) {
		final LinkedList<ResultData> nichtGesendet = new LinkedList<>();
		for (final ResultData resultData : resultDatas) {
			try {
				final Data urlasser = resultData.getData().getItem("Urlasser");
				urlasser.getReferenceValue("BenutzerReferenz").setSystemObject(_verbindung.getLocalUser());
				urlasser.getTextValue("Ursache").setText(_dialog.getUrsache());
				urlasser.getTextValue("Veranlasser").setText(_dialog.getVeranlasser());
				_verbindung.subscribeSender(this, resultData.getObject(), resultData.getDataDescription(), SenderRole.sender());
				try {
					_verbindung.sendData(resultData);
				}
				finally {
					_verbindung.unsubscribeSender(this, resultData.getObject(), resultData.getDataDescription());
				}
			}
			catch (Exception e) {
				protokolliereFehler("Datensatz konnte nicht versendet werden: " + resultData, e);
				nichtGesendet.add(resultData);
			}
		}
		return nichtGesendet;
	}

	/**
	 * Schreibt einen Fehler in das Error Log der Workbench (ohne Workbench auf System.err).
	 */
	private static void protokolliereFehler(final String meldung, final Exception e) {
		Policy.getLog().log(new Status(IStatus.ERROR, "de.zalmeno.dif.basislib", meldung, e));
	}

	/**
	 * Ohne Sendesteuerung: die Datensätze werden sofort gesendet.
	 */
	@Override
	public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
	}

	@Override
	public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
		return false;
	}
}
