/*
 * Builds WDCadre instances from generated frame descriptions.
 */
package fr.pcsoft.wdjava.ui.cadre;

/**
 * Fabrique des cadres.
 */
public final class WDCadreFactory {

	private WDCadreFactory() {
	}

	/**
	 * Cadre de type donné : couleurs WL du bord et du fond (-1 pour aucune), rayons des coins,
	 * épaisseur du bord.
	 */
	public static WDCadre creerCadre_GEN(int type, int couleurBord, int option, int couleurFond, double rayonX, double rayonY, int epaisseur, int style) {
		// Only the X radius reaches the frame, narrowed to float; a rayonX of 8.0 gives an 8-pixel
		// corner radius.
		return new WDCadre(couleurBord, couleurFond, (float) rayonX, epaisseur);
	}
}
