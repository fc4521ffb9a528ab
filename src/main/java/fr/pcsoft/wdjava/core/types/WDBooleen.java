/*
 * WL boolean kept as a Java boolean.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Booléen WL : "1" pour Vrai, "0" pour Faux.
 */
public class WDBooleen extends WDObjet {

	private boolean valeur = false;

	public WDBooleen() {
	}

	public WDBooleen(boolean valeur) {
		this.valeur = valeur;
	}

	@Override
	public String getString() {
		return valeur ? "1" : "0";
	}

	@Override
	public boolean getBoolean() {
		return valeur;
	}

	@Override
	public void setValeur(String valeur) {
		// Only the empty string and "0" give false. "00", "false" and " " all give true.
		this.valeur = !valeur.isEmpty() && !valeur.equals("0");
	}

	@Override
	public void setValeur(boolean valeur) {
		this.valeur = valeur;
	}
}
