/*
 * HTTP connection settings: a fixed timeout, plus the platform's default SSL hostname verifier and
 * socket factory taken from HttpsURLConnection.
 */
package fr.pcsoft.wdjava.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Réglages des connexions HTTP : délai d'attente, et vérifications SSL de la plateforme.
 */
public final class HttpSettings {

	// Délai d'attente des connexions, en millisecondes
	private static final int TIMEOUT = 30000;

	private HttpSettings() {
	}

	/**
	 * 30000 ms, that is 30 seconds, for every connection.
	 */
	public static int getTimeout() {
		return TIMEOUT;
	}

	public static HostnameVerifier getHostnameVerifier() {
		return HttpsURLConnection.getDefaultHostnameVerifier();
	}

	public static SSLSocketFactory getSSLSocketFactory(int mode) {
		return HttpsURLConnection.getDefaultSSLSocketFactory();
	}
}
