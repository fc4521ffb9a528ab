/*
 * Parameter handling for WL procedures: traiterParametre returns the received object itself,
 * whatever its rank, local flag or type.
 */
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Paramètres des procédures WL.
 */
public final class WDParametre {

	private WDParametre() {
	}

	/**
	 * Le paramètre reçu sert tel quel dans la procédure.
	 */
	public static WDObjet traiterParametre(WDObjet parametre, int rang, boolean local, int type) {
		return parametre;
	}
}
