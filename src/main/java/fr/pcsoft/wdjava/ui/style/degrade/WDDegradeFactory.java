/*
 * Turns WL color lists into linear gradient drawables.
 */
package fr.pcsoft.wdjava.ui.style.degrade;

import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Fabrique des dégradés linéaires.
 */
public final class WDDegradeFactory {

	private WDDegradeFactory() {
	}

	/**
	 * Dégradé des couleurs WL données, dans leur ordre, suivant l'angle en degrés (multiple de 45).
	 */
	public static IWDDegrade creerDegrade_GEN(int[] couleurs, int angle, int[] positions) {
		int[] argb = new int[couleurs.length];
		for (int i = 0; i < couleurs.length; i++) {
			// Each WL color becomes opaque ARGB, and -1 becomes transparent.
			argb[i] = WDChamp.couleur(couleurs[i]);
		}
		GradientDrawable.Orientation[] orientations = {GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
				GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
				GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
		// Integer division truncates, then floorMod wraps the result into 0..7. Both 90 and 100
		// give BOTTOM_TOP, and -45 gives TL_BR.
		GradientDrawable.Orientation orientation = orientations[Math.floorMod(angle / 45, 8)];
		// Every getDrawable call builds a new drawable from the same converted colors.
		return () -> new GradientDrawable(orientation, argb);
	}
}
