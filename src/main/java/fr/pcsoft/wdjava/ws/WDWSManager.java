/*
 * Builds a WDClientWS for a named web service from two string resources of the application.
 */
package fr.pcsoft.wdjava.ws;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.ApplicationManager;

/**
 * Accès aux Webservices du projet : adresse et espace de noms de chacun viennent des ressources
 * "ws_<nom>_adresse" et "ws_<nom>_namespace".
 */
public final class WDWSManager {

	private WDWSManager() {
	}

	public static WDClientWS getClientWS(String nom, String service) {
		return new WDClientWS(getParametre(nom, "adresse"), getParametre(nom, "namespace"));
	}

	private static String getParametre(String nom, String parametre) {
		Context context = ApplicationManager.getInstance().getContext();
		// For nom "Meteo" the resource looked up is ws_Meteo_adresse. When none exists,
		// getIdentifier returns 0 and getString throws Resources.NotFoundException.
		return context.getString(context.getResources().getIdentifier("ws_" + nom + "_" + parametre, "string", context.getPackageName()));
	}
}
