/*
 * Defines the base for every value. A subclass supplies getString, and the numeric, boolean,
 * comparison and concatenation operations are derived from that text unless the subclass overrides
 * them. Every setValeur overload ends in setValeur(String), which raises an error by default, so
 * only types that override it accept assignment. Property access also raises an error unless a
 * subclass handles the key. The static ErreurDetectee flag is shared by all callers.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Valeur WL : chaque type concret garde sa valeur et la convertit à la demande.
 */
public abstract class WDObjet {

	/**
	 * Vrai quand la dernière fonction qui échoue sans erreur fatale a échoué.
	 */
	public static final WDBooleen ErreurDetectee = new WDBooleen();

	public abstract String getString();

	public void setValeur(String valeur) {
		WDErreurManager.raiseError(0, new String[]{"Affectation impossible d'une chaîne à " + getClass().getSimpleName()});
	}

	public double getDouble() {
		return TypeUtils.parseDouble(getString());
	}

	public long getLong() {
		return TypeUtils.parseLong(getString());
	}

	public int getInt() {
		return (int) getLong();
	}

	public boolean getBoolean() {
		// Any nonzero number is true; text that is not a number parses to 0 and is false.
		return getDouble() != 0;
	}

	public void setValeur(WDObjet valeur) {
		setValeur(valeur.getString());
	}

	public void setValeur(double valeur) {
		// Numbers pass through TypeUtils.toString, so 3.0 is stored as "3".
		setValeur(TypeUtils.toString(valeur));
	}

	public void setValeur(boolean valeur) {
		// Booleans become 1 or 0 and then go through the double overload.
		setValeur(valeur ? 1 : 0);
	}

	public boolean opEgal(WDObjet valeur) {
		return opEgal(valeur.getString());
	}

	/**
	 * Deux valeurs numériques se comparent comme des nombres, les autres comme des chaînes.
	 */
	public boolean opEgal(String valeur) {
		String texte = getString();
		// "1.0" equals "1" as numbers, while "a" and "A" compare as exact, case-sensitive text.
		if (TypeUtils.isNumerique(texte) && TypeUtils.isNumerique(valeur)) {
			return TypeUtils.parseDouble(texte) == TypeUtils.parseDouble(valeur);
		}
		return texte.equals(valeur);
	}

	public boolean opEgal(double valeur) {
		return getDouble() == valeur;
	}

	public boolean opEgal(boolean valeur) {
		return getBoolean() == valeur;
	}

	public boolean opDiff(WDObjet valeur) {
		return !opEgal(valeur);
	}

	public boolean opDiff(String valeur) {
		return !opEgal(valeur);
	}

	public boolean opDiff(double valeur) {
		return !opEgal(valeur);
	}

	public WDObjet opPlus(WDObjet valeur) {
		return opPlus(valeur.getString());
	}

	public WDObjet opPlus(String valeur) {
		// In this base version plus always joins text: a value "2" plus "3" gives "23", not 5.
		return new WDChaine(getString() + valeur);
	}

	public WDObjet getProp(EWDPropriete propriete) {
		WDErreurManager.raiseError(0, new String[]{"Propriété " + propriete + " inconnue sur " + getClass().getSimpleName()});
		return null;
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		WDErreurManager.raiseError(0, new String[]{"Propriété " + propriete + " inconnue sur " + getClass().getSimpleName()});
	}

	public void setProp(EWDPropriete propriete, double valeur) {
		// A number is wrapped as a real, so subclasses need to handle only the object overload.
		setProp(propriete, new WDReel(valeur));
	}

	public void setProp(EWDPropriete propriete, String valeur) {
		setProp(propriete, new WDChaine(valeur));
	}

	@Override
	public String toString() {
		return getString();
	}
}
