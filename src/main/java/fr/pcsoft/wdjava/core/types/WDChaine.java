/*
 * WL string. A null assignment is stored as empty, so getString never returns null.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Chaîne WL.
 */
public class WDChaine extends WDObjet {

	private String valeur = "";

	public WDChaine() {
	}

	public WDChaine(String valeur) {
		setValeur(valeur);
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(String valeur) {
		this.valeur = valeur == null ? "" : valeur;
	}

	/**
	 * Une chaîne ne vaut un nombre que si elle en écrit un.
	 */
	@Override
	public boolean opEgal(double valeur) {
		// A text that TypeUtils.isNumerique rejects is never parsed and never equals any number,
		// not even 0. "12" equals 12.0.
		return TypeUtils.isNumerique(this.valeur) && TypeUtils.parseDouble(this.valeur) == valeur;
	}
}
