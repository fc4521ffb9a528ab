/*
 * 4-byte WL integer kept in an int.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 4 octets.
 */
public class WDEntier4 extends WDObjet {

	private int valeur = 0;

	public WDEntier4() {
	}

	public WDEntier4(int valeur) {
		this.valeur = valeur;
	}

	@Override
	public String getString() {
		return String.valueOf(valeur);
	}

	@Override
	public void setValeur(String valeur) {
		this.valeur = TypeUtils.parseInt(valeur);
	}

	@Override
	public void setValeur(double valeur) {
		// The cast truncates toward zero and clamps to the int range: 2.9 gives 2, -2.9 gives -2,
		// and 1e10 gives 2147483647.
		this.valeur = (int) valeur;
	}
}
