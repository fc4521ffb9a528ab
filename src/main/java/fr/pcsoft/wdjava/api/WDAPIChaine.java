/*
 * Splits a string on a literal separator and returns one numbered part.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.regex.Pattern;

/**
 * Fonctions sur les chaînes.
 */
public final class WDAPIChaine {

	private WDAPIChaine() {
	}

	/**
	 * La rang-ième partie (à partir de 1) de la chaîne coupée au séparateur ; "" au-delà de la
	 * dernière.
	 */
	public static WDObjet extraitChaine(WDObjet chaine, int rang, WDObjet separateur, int sens) {
		// Pattern.quote makes the separator literal, and the -1 limit keeps trailing empty parts.
		// For "a;b;" with ";" there are three parts, so rank 3 gives "" and rank 4 falls outside
		// and also gives "".
		String[] parties = chaine.getString().split(Pattern.quote(separateur.getString()), -1);
		return new WDChaine(rang >= 1 && rang <= parties.length ? parties[rang - 1] : "");
	}
}
