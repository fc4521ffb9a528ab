/*
 * A text field; of its style, only the text color and font reach the TextView that WDChamp builds.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.graphics.Typeface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Libellé : un texte, que le code peut changer.
 */
public class WDLibelle extends WDChamp {

	public void setStyleLibelle(int couleur, int couleurFond, Typeface police, int option, int style, int couleurOmbre) {
		// A color of -1 keeps the TextView's default text color.
		couleurTexte = couleur;
		this.police = police;
	}

	public void setTypeSaisie(int type) {
	}

	public void setMasqueSaisie(WDObjet masque) {
	}

	public void setCadrageHorizontal(int cadrage) {
	}

	public void setCadrageVertical(int cadrage) {
	}

	public void setEllipse(int ellipse) {
	}
}
