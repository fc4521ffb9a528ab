/*
 * Dynamic reference that forwards reads, string assignments and property access to the object it
 * points to.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Objet dynamique : une référence sur un objet, qu'une affectation d'objet fait pointer ailleurs.
 */
public class WDInstance extends WDObjet {

	private WDObjet objet;

	public WDInstance(WDObjet objet) {
		this.objet = objet;
	}

	public WDObjet getObjet() {
		return objet;
	}

	@Override
	public String getString() {
		return objet.getString();
	}

	@Override
	public void setValeur(String valeur) {
		objet.setValeur(valeur);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// A reference source is unwrapped first. An object of exactly the same class is then
		// shared rather than copied, so both references point to one object. Any other class is
		// assigned by value into the current object.
		WDObjet source = valeur instanceof WDInstance ? ((WDInstance) valeur).objet : valeur;
		if (source.getClass() == objet.getClass()) {
			objet = source;
		} else {
			objet.setValeur(source);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		return objet.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		objet.setProp(propriete, valeur);
	}
}
