/*
 * Converts text to an int by way of TypeUtils.parseInt.
 */
package fr.pcsoft.wdjava.core;

/**
 * Conversions de textes en nombres.
 */
public final class NumberUtils {

	private NumberUtils() {
	}

	/**
	 * Un texte qui n'est pas un nombre vaut 0.
	 */
	public static int toInt(String texte) {
		// "12.9" gives 12, because the fraction is cut off.
		return TypeUtils.parseInt(texte);
	}
}
