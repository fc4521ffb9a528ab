/*
 * 8-byte WL integer kept in a long. A string assignment goes through TypeUtils.parseLong.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Entier sur 8 octets.
 */
public class WDEntier8 extends WDObjet {

	private long valeur = 0;

	public WDEntier8(long valeur) {
		this.valeur = valeur;
	}

	@Override
	public String getString() {
		return String.valueOf(valeur);
	}

	@Override
	public void setValeur(String valeur) {
		this.valeur = TypeUtils.parseLong(valeur);
	}
}
