/*
 * Shared placeholder for a dynamic reference with nothing allocated: it always reads as an empty
 * string and ignores string assignments.
 */
package fr.pcsoft.wdjava.core;

/**
 * Référence d'objet dynamique non encore allouée.
 */
public final class WDVarNonAllouee extends WDObjet {

	public static final WDVarNonAllouee ref = new WDVarNonAllouee();

	private WDVarNonAllouee() {
	}

	@Override
	public String getString() {
		return "";
	}

	@Override
	public void setValeur(String valeur) {
	}
}
