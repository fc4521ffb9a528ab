/*
 * Action bar control that stores the background color given to setStyleActionBar. getCouleurFond
 * returns -1 until that call.
 */
package fr.pcsoft.wdjava.ui.actionbar;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Barre d'action de la fenêtre : elle montre le titre de la fenêtre sur sa couleur de fond.
 */
public class WDActionBar extends WDChamp {

	private int couleurFond = -1;

	public int getCouleurFond() {
		return couleurFond;
	}

	public void setStyleActionBar(int couleurTexte, int couleurFond, boolean option) {
		// Of the three style arguments, only the background color is stored.
		this.couleurFond = couleurFond;
	}

	public void setParamBoutonGauche(boolean visible, int type, String image, String libelle) {
	}

	public void setParamBoutonDroit(boolean visible, int type, String image, String libelle) {
	}

	public void setImageFond(String image) {
	}
}
