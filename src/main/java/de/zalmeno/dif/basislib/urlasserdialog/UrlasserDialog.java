package de.zalmeno.dif.basislib.urlasserdialog;

import de.bsvrz.dav.daf.main.ResultData;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Grafischer Dialog für Benutzer, Passwort, Ursache und Veranlasser
 * der zu sendenden Datensätze.
 */
public class UrlasserDialog
extends Dialog {
	/**
	 * Hauptfenster der Anwendung. 
	 */
	private Shell _shell = null;
	/**
	 * Composite für die Benutzereingabe. 
	 */
	private Composite _compositeEingaben = null;
	/**
	 * Composite für die Schaltflächen des Dialogs.
	 */
	private Composite _compositeKontrollen = null;
	/**
	 * Composite für die Anzeige von Informationen über den Zustand des Dialogs. 
	 */
	private Composite _compositeStatus = null;
	/**
	 * Schaltfläche OK.
	 */
	private Button _schaltflaecheOk = null;
	/**
	 * Schaltfläche Abbrechen.
	 */
	private Button _schaltflaecheAbbrechen = null;
	/**
	 * Schaltfläche Hilfe.
	 */
	private Button _schaltflaecheHilfe = null;
	/**
	 * Label für Benutzer.
	 */
	private Label _labelBenutzer = null;
	/**
	 * Label für Passwort.
	 */
	private Label _labelPasswort = null;
	/**
	 * Label für Ursache.
	 */
	private Label _labelUrsache = null;
	/**
	 * Label für Veranlasser.
	 */
	private Label _labelVeranlasser = null;
	/**
	 * Textfeld für den Benutzernamen.
	 */
	private Text _textBenutzer = null;
	/**
	 * Textfeld für das Passwort.
	 */
	private Text _textPasswort = null;
	/**
	 * Textfeld für den Veranlasser.
	 */
	private Text _textVeranlasser = null;
	/**
	 * TextArea für die Ursache
	 */
	private Text _textFeldUrsache = null;
	/**
	 * These are updated only by the ModifyListeners. Each stays null until its field is edited
	 * after the listener is attached.
	 */
	private String _strBenutzer = null;
	private String _strPasswort = null;
	private String _strVeranlasser = null;
	private String _strUrsache = null;
	/**
	 * Label für die Anzeige von Statusmeldungen. 
	 */
	private Label _labelStatus = null;
	/**
	 * Statusvariable, ob die die Eingaben mit 'OK' bestätigt wurden.
	 */
	private boolean _eingabeOk = false;
	/**
	 * Verbindungsobjekt zum Datenverteiler
	 */
	private UrlasserObjekt _urlasserObjekt = null;
	/**
	 * DaV Datensatz (Daten, die gesendet werden sollen).
	 */
	private Collection<ResultData> _resultDatas = null;

	/**
	 * Bei nicht erfolgreicher Übernahme der Eingaben wird hier ein Info
	 * für den Verwender des Objektes abgelegt.
	 */
	private String _fehlerMeldung = null;
	
	/**
	 * Konstruktor
	 * @param parent Aufrufendes bzw. ErzeugendesShell-Objekt
	 */
	public UrlasserDialog(Shell parent) {
		// SWT.NONE is stored with the parent only. The shell that is actually shown is created
		// anew on each display call.
		super(parent, SWT.NONE);
	}

	/**
	 * Zeigt den Urlasser-Dialog im Benutzerinteraktion an
	 * @param resultDatas Liste von zu sendenen DaV-Datensätzen
	 * @return Objekt-Instanz mit Informationen über den Dialog zum Zeitpunkt
	 * des Beenden des Dialogs
	 */
	public UrlasserDialogInfo anzeigen(final Collection<ResultData> resultDatas) {
		// Must be set before the event loop starts, because aktionOk reads it while the dialog is
		// open.
		_resultDatas = resultDatas;
		// info.getBenutzer() must not be null, because length() is called on it below.
		final UrlasserInfo info = UrlasserFactory.getInstanz().getInfo();
		erzeugeDarstellung(info);
		if (info.getBenutzer().length() > 0) {
			if (!_textPasswort.isDisposed()) {
				_textPasswort.setFocus();
			}
		}
		// The values come from the factory info, not from the widgets. After a successful OK they
		// are the entries just confirmed; after Abbrechen they are the values stored before the
		// dialog opened.
		final UrlasserInfo infoNachher = UrlasserFactory.getInstanz().getInfo();
		return new UrlasserDialogInfo(_eingabeOk, infoNachher.getBenutzer(), infoNachher.getPasswort(),
				infoNachher.getUrsache(), infoNachher.getVeranlasser(), _fehlerMeldung);
	}
	
	/**
	 * Zeigt den Urlasser-Dialog im Benutzerinteraktion an
	 * @param resultDatas Liste von zu sendenen DaV-Datensätzen
	 * @param benutzer Benutzername, der ggf. im Dialog
	 * angezeigt werden soll
	 * @param passwort Passwort, das ggf. im Dialog angezeigt werden soll
	 * @param ursache Begründung, die ggf. im Dialog angezeigt werden soll
	 * @param veranlasser Veranlasser, der ggf. im Dialog angezeigt werden soll
	 * @return Objekt-Instanz mit Informationen über den Dialog zum Zeitpunkt
	 * des Beenden des Dialogs
	 */
	public UrlasserDialogInfo anzeigen(final Collection<ResultData> resultDatas,
			final String benutzer, final String passwort, final String ursache, final String  veranlasser) {
		_resultDatas = resultDatas;
		erzeugeDarstellung();
		_textBenutzer.setText(benutzer);
		_textPasswort.setText(passwort);
		_textFeldUrsache.setText(ursache);
		_textVeranlasser.setText(veranlasser);
		// Blocks until the shell is disposed. Only aktionOk after a successful send and
		// aktionAbbrechen dispose it, and SWT.TITLE without SWT.CLOSE gives no close box, so these
		// are the only ways out of the dialog.
		final Display display = getParent().getDisplay();
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		return new UrlasserDialogInfo(_eingabeOk, _strBenutzer, _strPasswort,
				_strUrsache, _strVeranlasser, _fehlerMeldung);
	}

	/**
	 * Stellt den Dialog grafisch dar; die Interaktion mit dem Anwender folgt im Aufrufer
	 */
	private void erzeugeDarstellung() {
		// APPLICATION_MODAL blocks input to the other windows of the application while this dialog
		// is open.
		_shell = new Shell(getParent(),
				SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		_shell.setText("Urlasser Information");
		// Fixed starting size of 400x250, set before open(). The centring below uses it.
		_shell.setSize(new Point(400, 250));
		_shell.setLayout(new GridLayout());
		erzeugeCompositeEingaben();
		erzeugeCompositeKontrollen();
		erzeugeCompositeStatus();
		// Tab order: the four input fields first, then the buttons. The status composite is left
		// out, so it never receives focus.
		final Control[] tabListeEingabe = { _textBenutzer, _textPasswort,
				_textFeldUrsache, _textVeranlasser };
		_compositeEingaben.setTabList(tabListeEingabe);
		final Control[] tabListeKontrolle = { _schaltflaecheOk,
				_schaltflaecheAbbrechen, _schaltflaecheHilfe };
		_compositeKontrollen.setTabList(tabListeKontrolle);
		final Control[] tabListeShell = { _compositeEingaben,
				_compositeKontrollen };
		_shell.setTabList(tabListeShell);
		_shell.open();
		final Display display = getParent().getDisplay();
		final Monitor primary = display.getPrimaryMonitor();
		final Rectangle bounds = primary.getBounds();
		// The shell bounds are read after open(), so the size set at the start is the one used for
		// centring.
		final Rectangle rect = _shell.getBounds();
		// Centres the shell on the primary monitor. Example: a monitor at 0,0 with size 1920x1080
		// and a shell of 400x250 gives x = (1920-400)/2 = 760 and y = (1080-250)/2 = 415.
		final int x = bounds.x + (bounds.width - rect.width) / 2;
		final int y = bounds.y + (bounds.height - rect.height) / 2;
		_shell.setLocation(x, y);
	}

	/**
	 * Stellt den Dialog grafisch dar und interagiert mit dem Anwender
	 */
	private void erzeugeDarstellung(final UrlasserInfo info) {
		_shell = new Shell(getParent(),
				SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		_shell.setText("Urlasser Information");
		_shell.setSize(new Point(400, 250));
		_shell.setLayout(new GridLayout());
		erzeugeCompositeEingaben(info);
		erzeugeCompositeKontrollen();
		erzeugeCompositeStatus();
		final Control[] tabListeEingabe = { _textBenutzer, _textPasswort,
				_textFeldUrsache, _textVeranlasser };
		_compositeEingaben.setTabList(tabListeEingabe);
		final Control[] tabListeKontrolle = { _schaltflaecheOk,
				_schaltflaecheAbbrechen, _schaltflaecheHilfe };
		_compositeKontrollen.setTabList(tabListeKontrolle);
		final Control[] tabListeShell = { _compositeEingaben,
				_compositeKontrollen };
		_shell.setTabList(tabListeShell);
		_shell.open();
		final Display display = getParent().getDisplay();
		final Monitor primary = display.getPrimaryMonitor();
		final Rectangle bounds = primary.getBounds();
		final Rectangle rect = _shell.getBounds();
		final int x = bounds.x + (bounds.width - rect.width) / 2;
		final int y = bounds.y + (bounds.height - rect.height) / 2;
		_shell.setLocation(x, y);
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Eingabe-Composite erzeugen
	 */
	private void erzeugeCompositeEingaben() {
		final GridData gridDataLabelUrsache = new GridData();
		gridDataLabelUrsache.horizontalAlignment = GridData.BEGINNING;
		gridDataLabelUrsache.verticalAlignment = GridData.BEGINNING;
		final GridData gridDataTextUrsache = new GridData();
		gridDataTextUrsache.horizontalAlignment = GridData.FILL;
		gridDataTextUrsache.grabExcessHorizontalSpace = true;
		gridDataTextUrsache.grabExcessVerticalSpace = true;
		gridDataTextUrsache.verticalAlignment = GridData.FILL;
		final GridData gridDataTextVeranlasser = new GridData();
		gridDataTextVeranlasser.horizontalAlignment = GridData.FILL;
		gridDataTextVeranlasser.grabExcessHorizontalSpace = true;
		gridDataTextVeranlasser.verticalAlignment = GridData.CENTER;
		final GridData gridDataTextPasswort = new GridData();
		gridDataTextPasswort.horizontalAlignment = GridData.FILL;
		gridDataTextPasswort.grabExcessHorizontalSpace = true;
		gridDataTextPasswort.verticalAlignment = GridData.CENTER;
		final GridData gridDataTextBenutzer = new GridData();
		gridDataTextBenutzer.horizontalAlignment = GridData.FILL;
		gridDataTextBenutzer.grabExcessHorizontalSpace = true;
		gridDataTextBenutzer.verticalAlignment = GridData.CENTER;
		final GridLayout gridLayout = new GridLayout();
		// Two columns: labels on the left, input fields on the right. The order of creation below
		// sets the row order.
		gridLayout.numColumns = 2;
		final GridData gridDataEingaben = new GridData();
		gridDataEingaben.horizontalAlignment = GridData.FILL;
		gridDataEingaben.grabExcessHorizontalSpace = true;
		gridDataEingaben.grabExcessVerticalSpace = true;
		gridDataEingaben.verticalAlignment = GridData.FILL;
		_compositeEingaben = new Composite(_shell, SWT.NONE);
		_compositeEingaben.setLayoutData(gridDataEingaben);
		_compositeEingaben.setLayout(gridLayout);
		_labelBenutzer = new Label(_compositeEingaben, SWT.NONE);
		_labelBenutzer.setText("Benutzer:");
		_textBenutzer = new Text(_compositeEingaben, SWT.BORDER);
		_textBenutzer.setLayoutData(gridDataTextBenutzer);
		// DefaultSelection is sent when Enter is pressed in the field, so Enter here acts like OK.
		_textBenutzer.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		_labelPasswort = new Label(_compositeEingaben, SWT.NONE);
		_labelPasswort.setText("Passwort:");
		_textPasswort = new Text(_compositeEingaben, SWT.BORDER
				| SWT.PASSWORD);
		_textPasswort.setLayoutData(gridDataTextPasswort);
		_textPasswort.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		_labelUrsache = new Label(_compositeEingaben, SWT.NONE);
		_labelUrsache.setText("Ursache:");
		// Aligns the label with the top line of the multi-line Ursache field instead of its
		// vertical centre.
		_labelUrsache.setLayoutData(gridDataLabelUrsache);
		// Multi-line field with wrapping and a vertical scroll bar. Together with
		// grabExcessVerticalSpace it takes up the remaining height of the input area.
		_textFeldUrsache = new Text(_compositeEingaben, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL);
		_textFeldUrsache.setLayoutData(gridDataTextUrsache);
		_textFeldUrsache.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		_labelVeranlasser = new Label(_compositeEingaben, SWT.NONE);
		_labelVeranlasser.setText("Veranlasser:");
		_textVeranlasser = new Text(_compositeEingaben, SWT.BORDER);
		_textVeranlasser.setLayoutData(gridDataTextVeranlasser);
		_textVeranlasser.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		final ModifyListener mlBenutzer = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strBenutzer = _textBenutzer.getText();
			}
		};
		_textBenutzer.addModifyListener(mlBenutzer);
		final ModifyListener mlPasswort = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strPasswort = _textPasswort.getText();
			}
		};
		_textPasswort.addModifyListener(mlPasswort);
		final ModifyListener mlUrsache = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strUrsache = _textFeldUrsache.getText();
			}
		};
		_textFeldUrsache.addModifyListener(mlUrsache);
		final ModifyListener mlVeranlasser = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strVeranlasser = _textVeranlasser.getText();
			}
		};
		_textVeranlasser.addModifyListener(mlVeranlasser);
	}

	/**
	 * Eingabe-Composite mit bereits bekannten Werten erzeugen.
	 * @param info Bereits bekannte bzw. explizit gesetzte Informationen
	 */
	private void erzeugeCompositeEingaben(final UrlasserInfo info) {
		final GridData gridDataLabelUrsache = new GridData();
		gridDataLabelUrsache.horizontalAlignment = GridData.BEGINNING;
		gridDataLabelUrsache.verticalAlignment = GridData.BEGINNING;
		final GridData gridDataTextUrsache = new GridData();
		gridDataTextUrsache.horizontalAlignment = GridData.FILL;
		gridDataTextUrsache.grabExcessHorizontalSpace = true;
		gridDataTextUrsache.grabExcessVerticalSpace = true;
		gridDataTextUrsache.verticalAlignment = GridData.FILL;
		final GridData gridDataTextVeranlasser = new GridData();
		gridDataTextVeranlasser.horizontalAlignment = GridData.FILL;
		gridDataTextVeranlasser.grabExcessHorizontalSpace = true;
		gridDataTextVeranlasser.verticalAlignment = GridData.CENTER;
		final GridData gridDataTextPasswort = new GridData();
		gridDataTextPasswort.horizontalAlignment = GridData.FILL;
		gridDataTextPasswort.grabExcessHorizontalSpace = true;
		gridDataTextPasswort.verticalAlignment = GridData.CENTER;
		final GridData gridDataTextBenutzer = new GridData();
		gridDataTextBenutzer.horizontalAlignment = GridData.FILL;
		gridDataTextBenutzer.grabExcessHorizontalSpace = true;
		gridDataTextBenutzer.verticalAlignment = GridData.CENTER;
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		final GridData gridDataEingaben = new GridData();
		gridDataEingaben.horizontalAlignment = GridData.FILL;
		gridDataEingaben.grabExcessHorizontalSpace = true;
		gridDataEingaben.grabExcessVerticalSpace = true;
		gridDataEingaben.verticalAlignment = GridData.FILL;
		_compositeEingaben = new Composite(_shell, SWT.NONE);
		_compositeEingaben.setLayoutData(gridDataEingaben);
		_compositeEingaben.setLayout(gridLayout);
		_labelBenutzer = new Label(_compositeEingaben, SWT.NONE);
		_labelBenutzer.setText("Benutzer:");
		_textBenutzer = new Text(_compositeEingaben, SWT.BORDER);
		_textBenutzer.setLayoutData(gridDataTextBenutzer);
		// The text is set before the ModifyListener is added further down, so prefilling does not
		// fire it and _strBenutzer stays null until the user edits the field.
		_textBenutzer.setText(info.getBenutzer());
		_textBenutzer.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		_labelPasswort = new Label(_compositeEingaben, SWT.NONE);
		_labelPasswort.setText("Passwort:");
		_textPasswort = new Text(_compositeEingaben, SWT.BORDER
				| SWT.PASSWORD);
		_textPasswort.setLayoutData(gridDataTextPasswort);
		_textPasswort.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		// With a prefilled user name the cursor starts in the password field.
		if (!_textBenutzer.isDisposed()) {
			if (!_textPasswort.isDisposed()) {
				if (_textBenutzer.getText().length() > 0) _textPasswort.setFocus();
			}
		}
		_labelUrsache = new Label(_compositeEingaben, SWT.NONE);
		_labelUrsache.setText("Ursache:");
		_labelUrsache.setLayoutData(gridDataLabelUrsache);
		_textFeldUrsache = new Text(_compositeEingaben, SWT.MULTI | SWT.WRAP
				| SWT.V_SCROLL);
		_textFeldUrsache.setLayoutData(gridDataTextUrsache);
		_textFeldUrsache.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		_labelVeranlasser = new Label(_compositeEingaben, SWT.NONE);
		_labelVeranlasser.setText("Veranlasser:");
		_textVeranlasser = new Text(_compositeEingaben, SWT.BORDER);
		_textVeranlasser.setLayoutData(gridDataTextVeranlasser);
		_textVeranlasser.addListener(SWT.DefaultSelection, new Listener() {

			public void handleEvent(Event e) {
				aktionOk();
			}
		});
		final ModifyListener mlBenutzer = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strBenutzer = _textBenutzer.getText();
			}
		};
		_textBenutzer.addModifyListener(mlBenutzer);
		final ModifyListener mlPasswort = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strPasswort = _textPasswort.getText();
			}
		};
		_textPasswort.addModifyListener(mlPasswort);
		final ModifyListener mlUrsache = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strUrsache = _textFeldUrsache.getText();
			}
		};
		_textFeldUrsache.addModifyListener(mlUrsache);
		final ModifyListener mlVeranlasser = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_strVeranlasser = _textVeranlasser.getText();
			}
		};
		_textVeranlasser.addModifyListener(mlVeranlasser);
	}

	/**
	 * Bereitet das Datenverteiler-Objekt auf.
	 * @return Das Datenverteiler-Objekt.
	 */
	protected UrlasserObjekt erzeugeUrlasserObjekt() {
		// The object is created once per dialog instance and reused for every OK press and for
		// later anzeigen calls on the same instance.
		if (_urlasserObjekt == null) {
			_urlasserObjekt = new UrlasserObjekt(this);
		}
		return _urlasserObjekt;
	}

	/**
	 * Behandelt das 'OK'-Ereignis.
	 */
	private void aktionOk() {
		/**
		 * Datenverteiler Verbindung initiieren und Daten senden
		 */
		erzeugeUrlasserObjekt();
		if (_urlasserObjekt != null) {
			_urlasserObjekt.reInit(this);  // Dialog Verweis aktualisieren
		}
		// If the connection cannot be built, the shell stays open and _eingabeOk keeps its
		// previous value. Only _fehlerMeldung is set, so the user can press OK again.
		if (_urlasserObjekt.baueDaVVerbindungAuf()) {
			// Check OK: DaV Verbindung aufgebaut
			LinkedList<ResultData> nichtGesendet = _urlasserObjekt.sendeDaten(_resultDatas);
			// sendeDaten returns the records that could not be sent. Any entry means a partial
			// failure: the dialog stays open, and neither the factory info nor _eingabeOk is
			// changed to success.
			if (nichtGesendet.size() > 0) {
				// Beim Senden von Datensätzen traten Fehler auf, eine entsprechende
				// Meldung bereitstellen
				String meldung = this.getClass().getName() + "::aktionOk "
						+ "Von " + _resultDatas.size()
						+ " Datensätzen konnten " + nichtGesendet.size() 
						+ " Datensätze nicht versendet werden (Siehe Error Log)";
				generiereMeldungFehler("Datensätze nicht versendbar", meldung);
				// Nicht versendete Datensätze als Fehlermeldung ablegen, einer je Zeile
				_fehlerMeldung = "";
				for (ResultData resultData : nichtGesendet) {
					_fehlerMeldung += (_fehlerMeldung.isEmpty() ? "" : "\n")
						+ this.getClass().getName() + " - "
						+ "Datensatz konnte nicht versendet werden => "
						+ resultData.toString();
				}
				_eingabeOk = false;
				return;
			}
		}
		else {
			// Check nicht OK: DaV Verbindungsaufbau fehlgeschlagen
			_fehlerMeldung = this.getClass().getName() + "::aktionOK "
				+ "Das UrlasserObjekt konnte keine DaV-Verbindung "
				+ "aufbauen! Daten wurden nicht gesendet!";
			return;
		}
		// Es wurden fehlerfrei Daten versendet, Eingaben bestätigen
		final UrlasserInfo info = new UrlasserInfo(getBenutzer(),
				getPasswort(), getUrsache(), getVeranlasser());
		// Stores the confirmed entries in the factory. The next call of anzeigen(resultDatas)
		// prefills the fields from them.
		UrlasserFactory.getInstanz().setInfo(info);
		_eingabeOk = true;
		// Disposing the shell ends the event loop in erzeugeDarstellung(info) or in anzeigen, and
		// anzeigen then returns.
		_shell.dispose();
	}
	
	/**
	 * Behandelt das 'Abbrechen'-Ereignis.
	 */
	private void aktionAbbrechen() {
		// Marks the dialog as cancelled, and the dispose below ends the event loop.
		_eingabeOk = false;
		_shell.dispose();
	}

	/**
	 * Behandelt das 'Hilfe'-Ereignis.
	 */
	private void aktionHilfe() {
		// The help context id is the package name of this dialog.
		String helpContextId = "de.zalmeno.dif.basislib.urlasserdialog";
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpContextId);
	}

	/**
	 * Erzeugt das 'Kontrollen'-Composite
	 */
	private void erzeugeCompositeKontrollen() {
		final GridData gridDataSchaltflaecheHilfe = new GridData();
		gridDataSchaltflaecheHilfe.horizontalAlignment = GridData.FILL;
		gridDataSchaltflaecheHilfe.grabExcessHorizontalSpace = true;
		// The indent of 4 pixels keeps the buttons apart from each other.
		gridDataSchaltflaecheHilfe.horizontalIndent = 4;
		gridDataSchaltflaecheHilfe.verticalAlignment = GridData.CENTER;
		final GridData gridDataSchaltflaecheAbbrechen = new GridData();
		gridDataSchaltflaecheAbbrechen.horizontalAlignment = GridData.FILL;
		gridDataSchaltflaecheAbbrechen.grabExcessHorizontalSpace = true;
		gridDataSchaltflaecheAbbrechen.horizontalIndent = 4;
		gridDataSchaltflaecheAbbrechen.verticalAlignment = GridData.CENTER;
		final GridData gridDataSchaltflaecheOk = new GridData();
		gridDataSchaltflaecheOk.horizontalAlignment = GridData.FILL;
		gridDataSchaltflaecheOk.grabExcessHorizontalSpace = true;
		gridDataSchaltflaecheOk.horizontalIndent = 4;
		gridDataSchaltflaecheOk.verticalAlignment = GridData.CENTER;
		final GridLayout gridLayoutKontrollen = new GridLayout();
		gridLayoutKontrollen.numColumns = 3;
		// Three columns of equal width, one each for OK, Abbrechen and Hilfe.
		gridLayoutKontrollen.makeColumnsEqualWidth = true;
		final GridData gridDataKontrollen = new GridData();
		gridDataKontrollen.horizontalAlignment = GridData.FILL;
		gridDataKontrollen.grabExcessHorizontalSpace = true;
		gridDataKontrollen.verticalAlignment = GridData.FILL;
		_compositeKontrollen = new Composite(_shell, SWT.NONE);
		_compositeKontrollen.setLayoutData(gridDataKontrollen);
		_compositeKontrollen.setLayout(gridLayoutKontrollen);
		_schaltflaecheOk = new Button(_compositeKontrollen, SWT.NONE);
		_schaltflaecheOk.setText("OK");
		_schaltflaecheOk.setLayoutData(gridDataSchaltflaecheOk);
		_schaltflaecheAbbrechen = new Button(_compositeKontrollen, SWT.NONE);
		_schaltflaecheAbbrechen.setText("Abbrechen");
		_schaltflaecheAbbrechen.setLayoutData(gridDataSchaltflaecheAbbrechen);
		_schaltflaecheHilfe = new Button(_compositeKontrollen, SWT.NONE);
		_schaltflaecheHilfe.setText("Hilfe");
		_schaltflaecheHilfe.setLayoutData(gridDataSchaltflaecheHilfe);
		_schaltflaecheOk.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// A click with the left mouse button or Space/Enter on the focused button triggers
				// OK; Enter in the input fields is the other path to aktionOk.
				aktionOk();
			}
		});
		_schaltflaecheAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				aktionAbbrechen();
			}
		});
		_schaltflaecheAbbrechen.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				aktionAbbrechen();
			}
		});
		_schaltflaecheHilfe.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				aktionHilfe();
			}
		});
		
	}

	/**
	 * Erzeugt das 'Status'-Composite
	 */
	private void erzeugeCompositeStatus() {
		// The status label is created empty and gets no text in this class.
		_compositeStatus = new Composite(_shell, SWT.NONE);
		_labelStatus = new Label(_compositeStatus, SWT.NONE);
		final RowLayout rowLayout = new RowLayout();
		rowLayout.fill = false;
		rowLayout.justify = true;
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		_compositeStatus.setLayoutData(gridData);
		_compositeStatus.setLayout(rowLayout);
	}

	/**
	 * Liefert den Inhalt des Benutzer Textfeldes
	 * @return Textinhalt des Feldes 'Benutzer'
	 */
	protected String getBenutzer() {
		return _textBenutzer.getText();
	}

	/**
	 * Liefert den Inhalt des Passwort Textfeldes
	 * @return Textinhalt des Feldes 'Passwort'
	 */
	protected String getPasswort() {
		return _textPasswort.getText();
	}

	/**
	 * Liefert den Inhalt des Ursache Textfeldes
	 * @return Textinhalt des Feldes 'Ursache'
	 */
	protected String getUrsache() {
		return _textFeldUrsache.getText();
	}

	/**
	 * Liefert den Inhalt des Veranlasser Textfeldes
	 * @return Textinhalt des Feldes 'Veranlasser'
	 */
	protected String getVeranlasser() {
		return _textVeranlasser.getText();
	}

	/**
	 * Shows a modal error box and returns only after the user confirms it. The dialog itself stays
	 * open.
	 */
	private void generiereMeldungFehler(final String titel, final String meldung) {
		// The box is parented to the workbench's active shell, not to _shell.
		final MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
		mb.setText(titel);
		mb.setMessage(meldung);
		mb.open();
	}

	/**
	 * Klasse Urlasser Informations-Infoobjekt. Hält zuletzt ermittelte Informationen
	 * über bzw. von einem UrlasserDialog
	 */
	public class UrlasserDialogInfo {
		/**
		 * Statusvariable, ob die die Eingaben mit 'OK' bestätigt wurden.
		 */
		private boolean _eingabeOk = false;
		/**
		 * Benutzername.
		 */
		private String _benutzer = null;
		/**
		 * Passwort.
		 */
		private String _passwort = null;
		/**
		 * Ursache.
		 */
		private String _ursache = null;
		/**
		 * Veranlasser.
		 */
		private String _veranlasser = null;
		/**
		 * Objektvariable Fehlermeldung. Verweist auf eine ggf. zu meldende Fehlermeldung
		 * der UrlasserDialogInfo bei der Bedienung durch den Anwender, z.B. das Versenden
		 * von Daten hat erfolgreich bzw. nicht erfolgreich stattgefunden.
		 */
		private String _fehlerInfo = null;
		
		/**
		 * Snapshot of the values when the dialog ends. It is not linked to the widgets.
		 */
		public UrlasserDialogInfo(boolean eingabeOk, final String benutzer,
			final String passwort, final String ursache, final String veranlasser,
			final String fehlerInfo) {
			_eingabeOk = eingabeOk;
			_benutzer = benutzer;
			_passwort = passwort;
			_ursache = ursache;
			_veranlasser = veranlasser;
			_fehlerInfo = fehlerInfo;
		}
		
		public boolean getEingabeOk() {
			return _eingabeOk;
		}
		public String getBenutzeer() {
			return _benutzer;
		}
		public String getPasswort() {
			return _passwort;
		}
		public String getUrsache() {
			return _ursache;
		}
		public String getVeranlasser() {
			return _veranlasser;
		}
		public String getFehlerInfo() {
			return _fehlerInfo;
		}
	}
}
