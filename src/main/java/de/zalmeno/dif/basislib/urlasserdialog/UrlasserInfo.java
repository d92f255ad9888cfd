package de.zalmeno.dif.basislib.urlasserdialog;

/**
 * Benutzer, Passwort, Ursache und Veranlasser, wie sie zuletzt im
 * Urlasser-Dialog bestätigt wurden.
 */
public class UrlasserInfo {
	/**
	 * Benutzername.
	 */
	private final String _benutzer;
	/**
	 * Passwort.
	 */
	private final String _passwort;
	/**
	 * Ursache.
	 */
	private final String _ursache;
	/**
	 * Veranlasser.
	 */
	private final String _veranlasser;

	/**
	 * Konstruktor
	 * @param benutzer Benutzername
	 * @param passwort Passwort
	 * @param ursache Ursache
	 * @param veranlasser Veranlasser
	 */
	public UrlasserInfo(final String benutzer, final String passwort,
			final String ursache, final String veranlasser) {
		_benutzer = benutzer;
		_passwort = passwort;
		_ursache = ursache;
		_veranlasser = veranlasser;
	}

	public String getBenutzer() {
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
}
