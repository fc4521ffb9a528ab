/*
 * Passes map calls to the map control. Each call unwraps an instance wrapper and then casts to the
 * marker or position type the control expects. The licence function always returns an empty
 * string.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;

/**
 * Fonctions Carte.
 */
public final class WDAPICarte {

	private WDAPICarte() {
	}

	private static WDObjet objet(WDObjet valeur) {
		// Object instances arrive wrapped and getObjet yields the inner value; any other value
		// passes through unchanged.
		return valeur instanceof WDInstance ? ((WDInstance) valeur).getObjet() : valeur;
	}

	/**
	 * Ajoute à la carte un marqueur fait des valeurs actuelles du marqueur donné.
	 */
	public static void carteAjouteMarqueur(WDChampCarteV2 carte, WDObjet marqueur) {
		carte.ajouterMarqueur((WDMarqueur) objet(marqueur));
	}

	public static void carteAffichePosition(WDChampCarteV2 carte, WDObjet position) {
		carte.afficherPosition((WDGeoPosition) objet(position));
	}

	/**
	 * Texte de licence du moteur de carte : la carte de remplacement n'en a pas.
	 */
	public static WDObjet gglRecupereLicence(int option) {
		return new WDChaine();
	}
}
