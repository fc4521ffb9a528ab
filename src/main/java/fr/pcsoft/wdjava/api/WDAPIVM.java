/*
 * Runs a window's processing by number; only the initialisation number is handled.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Fonctions de la machine virtuelle WL.
 */
public final class WDAPIVM {

	// traitement d'initialisation d'une fenêtre
	public static final int TRT_INIT = 14;

	private WDAPIVM() {
	}

	public static void executeTraitement(WDFenetre fenetre, int traitement) {
		if (traitement != TRT_INIT) {
			// Any other number is reported as unknown, together with the window's name.
			WDErreurManager.raiseError(0, new String[]{"Traitement " + traitement + " inconnu pour " + fenetre.getNom()});
		}
		fenetre.init();
	}
}
