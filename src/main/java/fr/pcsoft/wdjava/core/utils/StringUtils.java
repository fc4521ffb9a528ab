/*
 * Small string helpers.
 */
package fr.pcsoft.wdjava.core.utils;

/**
 * Fonctions utilitaires sur les chaînes.
 */
public final class StringUtils {

	private StringUtils() {
	}

	public static boolean isEmpty(String texte) {
		return texte == null || texte.isEmpty();
	}

	/**
	 * %1, %2... sont remplacés par les paramètres.
	 */
	public static String format(String texte, String[] parametres) {
		// Replaces from the highest index down, so %1 does not replace the start of %10. Unlike
		// Messages, a null parameter makes replace throw NullPointerException.
		for (int i = parametres.length; i > 0; i--) {
			texte = texte.replace("%" + i, parametres[i - 1]);
		}
		return texte;
	}
}
