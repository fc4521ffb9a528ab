/*
 * Opens, closes and queries windows by passing each call to the window object.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fonctions Fenêtre.
 */
public final class WDAPIFenetre {

	// états donnés par FenEtat
	public static final int ETAT_ACTIF = 0;
	/**
	 * fenEtat returns only this value or ETAT_ACTIF.
	 */
	public static final int ETAT_INEXISTANT = -1;

	private WDAPIFenetre() {
	}

	public static void ouvreFille(WDFenetre fenetre) {
		fenetre.ouvrir();
	}

	public static void ferme(WDFenetre fenetre) {
		fenetre.fermer();
	}

	/**
	 * Actif pour une fenêtre ouverte, Inexistant sinon.
	 */
	public static WDObjet fenEtat(WDFenetre fenetre) {
		// Only two states are told apart: 0 when isOuverte is true, -1 in every other case.
		return new WDEntier4(fenetre.isOuverte() ? ETAT_ACTIF : ETAT_INEXISTANT);
	}
}
