/*
 * Describes a field's frame and turns it into an Android GradientDrawable. WL colors go through
 * WDChamp.couleur, the stroke uses the thickness, and all four corners share one radius.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Cadre d'un champ : un fond et un bord aux coins arrondis.
 */
public class WDCadre {

	private final int couleurBord;
	private final int couleurFond;
	private final float rayon;
	private final int epaisseur;

	WDCadre(int couleurBord, int couleurFond, float rayon, int epaisseur) {
		this.couleurBord = couleurBord;
		this.couleurFond = couleurFond;
		this.rayon = rayon;
		this.epaisseur = epaisseur;
	}

	/**
	 * Builds a new drawable on every call, so two views sharing one frame never share a drawable.
	 * A color of -1 becomes 0, which leaves that fill or stroke transparent.
	 */
	public Drawable getDrawable() {
		GradientDrawable fond = new GradientDrawable();
		fond.setColor(WDChamp.couleur(couleurFond));
		fond.setStroke(epaisseur, WDChamp.couleur(couleurBord));
		fond.setCornerRadius(rayon);
		return fond;
	}
}
