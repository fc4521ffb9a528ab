/*
 * Scanned barcode holding its raw value. Both its text value and the raw-value property return
 * that string, the property as a new WDChaine. Other properties go to WDObjet.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * Code-barres lu : sa valeur brute.
 */
public class WDCodeBarres extends WDObjet {

	private String valeurBrute = "";

	public WDCodeBarres() {
	}

	public WDCodeBarres(String valeurBrute) {
		this.valeurBrute = valeurBrute;
	}

	@Override
	public String getString() {
		return valeurBrute;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		return propriete == EWDPropriete.PROP_VALEURBRUTE ? new WDChaine(valeurBrute) : super.getProp(propriete);
	}
}
