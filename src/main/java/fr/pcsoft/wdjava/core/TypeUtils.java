/*
 * Converts strings to numbers leniently, turning any text that is not a number into 0, and writes
 * numbers back as text.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDDuree;

/**
 * Conversions entre les valeurs WL et les types Java.
 */
public final class TypeUtils {

	private TypeUtils() {
	}

	public static boolean isNumerique(String texte) {
		try {
			// "NaN" and "Infinity" count as numeric, because Double.parseDouble accepts them.
			Double.parseDouble(texte.trim());
			return !texte.trim().isEmpty();
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Une chaîne qui n'est pas un nombre vaut 0.
	 */
	public static double parseDouble(String texte) {
		return isNumerique(texte) ? Double.parseDouble(texte.trim()) : 0;
	}

	public static long parseLong(String texte) {
		try {
			return Long.parseLong(texte.trim());
		} catch (NumberFormatException e) {
			// Decimal text falls back to the double value and truncates toward zero: " -3.7 "
			// gives -3, and text that is not a number gives 0.
			return (long) parseDouble(texte);
		}
	}

	public static int parseInt(String texte) {
		// The narrowing cast keeps the low 32 bits, so values beyond the int range wrap around.
		return (int) parseLong(texte);
	}

	/**
	 * Un réel entier s'écrit sans décimales.
	 */
	public static String toString(double valeur) {
		// 5.0 gives "5" and 5.5 gives "5.5"; infinities and NaN keep Double's own text.
		return valeur == Math.rint(valeur) && !Double.isInfinite(valeur) ? String.valueOf((long) valeur) : String.valueOf(valeur);
	}

	public static String padWithZeros(int valeur, int longueur) {
		// (7, 3) gives "007"; a value longer than the width is not cut.
		return String.format("%0" + longueur + "d", valeur);
	}

	public static WDDuree toDuree(WDObjet objet) {
		return objet instanceof WDDuree ? (WDDuree) objet : new WDDuree(objet.getLong());
	}
}
