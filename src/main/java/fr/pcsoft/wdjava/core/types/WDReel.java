/*
 * WL real number kept as a double. Text is converted in both directions through TypeUtils, while
 * getDouble and setValeur(double) skip any conversion.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Réel WL.
 */
public class WDReel extends WDObjet {

	private double valeur = 0;

	public WDReel(double valeur) {
		this.valeur = valeur;
	}

	@Override
	public String getString() {
		return TypeUtils.toString(valeur);
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	@Override
	public void setValeur(String valeur) {
		this.valeur = TypeUtils.parseDouble(valeur);
	}

	@Override
	public void setValeur(double valeur) {
		this.valeur = valeur;
	}
}
