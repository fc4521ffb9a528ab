/*
 * Tells whether the device has a connected network, by asking the system ConnectivityManager.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/**
 * Fonctions réseau, sur le ConnectivityManager d'Android.
 */
public final class WDAPINet {

	private WDAPINet() {
	}

	/**
	 * Vrai quand l'appareil a un réseau connecté.
	 */
	public static boolean internetConnecte() {
		ConnectivityManager connexions = (ConnectivityManager) ApplicationManager.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo reseau = connexions.getActiveNetworkInfo();
		// No active network returns null and counts as not connected. The check covers link state
		// only, not whether a remote host can be reached.
		return reseau != null && reseau.isConnected();
	}
}
