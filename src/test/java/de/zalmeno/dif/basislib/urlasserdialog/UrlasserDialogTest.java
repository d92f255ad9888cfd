/*
 * Drives the Urlasser dialog through SWT on the test thread. Each test queues its steps with
 * imDialog before it calls anzeigen, so the steps run only once the open dialog processes events.
 * Afterwards any dialog still open is disposed, so anzeigen returns. UrlasserFactory holds one
 * instance for the whole program, so confirmed entries carry from one dialog to the next and are
 * reset before each test. What the connection sends is checked on standard output, where
 * ClientDavConnection prints every data set it accepts.
 */
package de.zalmeno.dif.basislib.urlasserdialog;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.bsvrz.dav.daf.main.Data;
import de.bsvrz.dav.daf.main.DataDescription;
import de.bsvrz.dav.daf.main.ResultData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Bedient den Urlasser-Dialog wie die Testansicht: die Schritte im offenen
 * Dialog laufen per asyncExec in dessen Ereignisschleife. Der Stand-in-DaV
 * kennt das Konto Tester/geheim (stubs/konten.properties).
 */
class UrlasserDialogTest {
	/**
	 * Display.getDefault makes the test thread the UI thread, so runnables given to asyncExec run
	 * inside the dialog's event loop on this same thread.
	 */
	private final Display _display = Display.getDefault();
	private Shell _parent;

	@BeforeEach
	void oeffneFenster() {
		_parent = new Shell(_display);
		// Without this reset, entries confirmed in an earlier test would appear as prefilled
		// values, and the assertion at the end of the wrong-password test would see that earlier
		// user.
		UrlasserFactory.getInstanz().setInfo(new UrlasserInfo("", "", "", ""));
	}

	@AfterEach
	void schliesseFenster() {
		// Disposing the parent also disposes any child shell left open by a failed test.
		_parent.dispose();
	}

	@Test
	void anzeigenSendetMitUrlasserUndZeigtBeimNaechstenMalDenBenutzer() {
		final ResultData datensatz = datensatz(urlasserDaten());
		final PrintStream standardAusgabe = System.out;
		final ByteArrayOutputStream davLog = new ByteArrayOutputStream();
		// Autoflush and UTF-8 let the printed line be read back with the same charset. The finally
		// block restores System.out even if anzeigen throws.
		System.setOut(new PrintStream(davLog, true, StandardCharsets.UTF_8));
		final UrlasserDialog.UrlasserDialogInfo info;
		try {
			imDialog(() -> {
				eingeben("Tester", "geheim", "Wartung", "Leitstelle");
				knopf(0);
			});
			// The datensatz is sent only after OK succeeds with a valid login.
			info = new UrlasserDialog(_parent).anzeigen(List.of(datensatz));
		}
		finally {
			System.setOut(standardAusgabe);
		}
		assertTrue(info.getEingabeOk());
		assertArrayEquals(new String[] { "Tester", "geheim", "Wartung", "Leitstelle" },
				new String[] { info.getBenutzeer(), info.getPasswort(), info.getUrsache(), info.getVeranlasser() });
		// Expected text from ResultData.toString: the pid "objekt.test", the description
		// "atg.test:asp.test", "@0" from dataTime 0, then the Data tree. BenutzerReferenz prints
		// the pid Tester of the logged-in user.
		assertTrue(davLog.toString(StandardCharsets.UTF_8).contains(
				"objekt.test atg.test:asp.test @0 atg.test[Urlasser[BenutzerReferenz=Tester, Ursache=Wartung, Veranlasser=Leitstelle]]"),
				davLog.toString(StandardCharsets.UTF_8));

		// Array, because the lambda cannot assign local variables; slot 0 holds the prefilled user
		// and slot 1 the password focus.
		final Object[] gezeigt = new Object[2];
		imDialog(() -> {
			gezeigt[0] = feld(0).getText();
			gezeigt[1] = feld(1).isFocusControl();
			// Ursache is changed and then cancelled with button 1; the later assertion on
			// "Wartung" shows that cancelling leaves the stored entries unchanged.
			feld(2).setText("verworfen");
			knopf(1);
		});
		final UrlasserDialog.UrlasserDialogInfo nachAbbruch = new UrlasserDialog(_parent).anzeigen(List.of());
		assertArrayEquals(new Object[] { "Tester", true }, gezeigt);
		assertFalse(nachAbbruch.getEingabeOk());
		assertEquals("Wartung", nachAbbruch.getUrsache());
	}

	@Test
	void falschesPasswortLaesstDialogOffenUndMeldetKeineVerbindung() {
		final boolean[] offenNachOk = new boolean[1];
		imDialog(() -> {
			final Shell dialog = dialog();
			eingeben("Tester", "falsch", "Wartung", "Leitstelle");
			knopf(0);
			// Read before imDialog's finally disposes the dialog, so it shows that OK with a wrong
			// password did not close it.
			offenNachOk[0] = !dialog.isDisposed();
			knopf(1);
		});
		final UrlasserDialog.UrlasserDialogInfo info = new UrlasserDialog(_parent).anzeigen(List.of(datensatz(urlasserDaten())));
		assertTrue(offenNachOk[0]);
		assertFalse(info.getEingabeOk());
		assertTrue(info.getFehlerInfo().contains("keine DaV-Verbindung"), info.getFehlerInfo());
		// Empty, because the factory was reset and nothing was confirmed.
		assertEquals("", info.getBenutzeer());
	}

	@Test
	void anzeigenMitWertenZeigtSieUndLiefertDieFelder() {
		final String[] gezeigt = new String[4];
		imDialog(() -> {
			for (int i = 0; i < 4; i++) {
				gezeigt[i] = feld(i).getText();
			}
			feld(3).setText("Leitstelle");
			knopf(0);
		});
		// Explicit values replace the prefill; only Veranlasser is edited, so the other three come
		// back as passed.
		final UrlasserDialog.UrlasserDialogInfo info = new UrlasserDialog(_parent).anzeigen(List.of(datensatz(urlasserDaten())),
				"Tester", "geheim", "TopSecret", "DuDa!");
		assertArrayEquals(new String[] { "Tester", "geheim", "TopSecret", "DuDa!" }, gezeigt);
		assertTrue(info.getEingabeOk());
		assertArrayEquals(new String[] { "Tester", "geheim", "TopSecret", "Leitstelle" },
				new String[] { info.getBenutzeer(), info.getPasswort(), info.getUrsache(), info.getVeranlasser() });
	}

	@Test
	void sendeDatenGibtDatensatzOhneUrlasserZurueck() {
		// The overridden getters let UrlasserObjekt run without typing into dialog fields.
		final UrlasserObjekt urlasserObjekt = new UrlasserObjekt(new UrlasserDialog(_parent) {
			@Override
			protected String getBenutzer() {
				return "Tester";
			}
			@Override
			protected String getPasswort() {
				return "geheim";
			}
			@Override
			protected String getUrsache() {
				return "Wartung";
			}
			@Override
			protected String getVeranlasser() {
				return "Leitstelle";
			}
		});
		// This Data has no Urlasser item, so getItem throws IllegalArgumentException. sendeDaten
		// catches it and returns only this set; the second set is still sent.
		final ResultData ohneUrlasser = datensatz(new Data("atg.test", new Data("Wert")));
		assertTrue(urlasserObjekt.baueDaVVerbindungAuf());
		assertEquals(List.of(ohneUrlasser), urlasserObjekt.sendeDaten(List.of(ohneUrlasser, datensatz(urlasserDaten()))));
	}

	private static Data urlasserDaten() {
		return new Data("atg.test", new Data("Urlasser", new Data("BenutzerReferenz"), new Data("Ursache"), new Data("Veranlasser")));
	}

	private static ResultData datensatz(final Data daten) {
		// The lambdas supply just getPid for the object, attribute group and aspect.
		return new ResultData(() -> "objekt.test", new DataDescription(() -> "atg.test", () -> "asp.test"), 0, daten);
	}

	/**
	 * Lässt die Schritte laufen, sobald der Dialog seine Ereignisschleife betritt,
	 * und schließt einen danach noch offenen Dialog, damit kein Test hängen bleibt.
	 */
	private void imDialog(final Runnable schritte) {
		_display.asyncExec(() -> {
			try {
				schritte.run();
			}
			finally {
				// Runs even if the steps throw or press no closing button, so anzeigen never waits
				// forever.
				dialoge().forEach(Shell::dispose);
			}
		});
	}

	private Stream<Shell> dialoge() {
		return Arrays.stream(_display.getShells()).filter(s -> "Urlasser Information".equals(s.getText()));
	}

	private Shell dialog() {
		return dialoge().findFirst().get();
	}

	/**
	 * @param nummer 0 Benutzer, 1 Passwort, 2 Ursache, 3 Veranlasser
	 */
	private Text feld(final int nummer) {
		// Index counts only Text widgets in the dialog's first child composite, so labels between
		// the fields don't shift the numbers.
		return (Text) Arrays.stream(((Composite) dialog().getChildren()[0]).getChildren())
				.filter(Text.class::isInstance).toList().get(nummer);
	}

	/**
	 * Fewer values than fields leave the later fields as they are.
	 */
	private void eingeben(final String... werte) {
		for (int i = 0; i < werte.length; i++) {
			feld(i).setText(werte[i]);
		}
	}

	/**
	 * Löst die Schaltfläche aus wie ein Klick oder die Leertaste.
	 * @param nummer 0 OK, 1 Abbrechen
	 */
	private void knopf(final int nummer) {
		((Composite) dialog().getChildren()[1]).getChildren()[nummer].notifyListeners(SWT.Selection, new Event());
	}
}
