package de.zalmeno.dif.basislib.urlasserdialog;

/**
 * Hält die zuletzt im Urlasser-Dialog bestätigten Angaben, einmal für das
 * ganze Programm.
 */
public final class UrlasserFactory {
	/**
	 * Die einzige Instanz.
	 */
	private static final UrlasserFactory INSTANZ = new UrlasserFactory();
	/**
	 * Zuletzt bestätigte Angaben, anfangs vier leere Texte.
	 */
	private UrlasserInfo _info = new UrlasserInfo("", "", "", "");

	private UrlasserFactory() {
	}

	/**
	 * @return Die Instanz des Programms
	 */
	public static UrlasserFactory getInstanz() {
		return INSTANZ;
	}

	/**
	 * @return Zuletzt bestätigte Angaben
	 */
	public UrlasserInfo getInfo() {
		return _info;
	}

	/**
	 * @param info Neu bestätigte Angaben
	 */
	public void setInfo(final UrlasserInfo info) {
		_info = info;
	}
}
