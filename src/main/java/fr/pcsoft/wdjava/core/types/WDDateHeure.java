/*
 * WL date-time kept as a fixed-length string of 17 digits.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * DateHeure WL, gardée sous sa forme "AAAAMMJJHHMMSSCCC" ; vide, elle ne vaut que des zéros.
 */
public class WDDateHeure extends WDObjet {

	private static final String VIDE = "00000000000000000";

	private String valeur = VIDE;

	public WDDateHeure() {
	}

	public WDDateHeure(String valeur) {
		setValeur(valeur);
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(String valeur) {
		// Keeps only the digits, then pads with zeros or truncates to 17 characters. A value with
		// 8 digits gets 9 zeros appended, and 20 digits lose the last 3.
		String chiffres = valeur.replaceAll("[^0-9]", "");
		this.valeur = (chiffres + VIDE).substring(0, VIDE.length());
	}
}
