/*
 * Checked error thrown by initArbre when a query tree cannot be built.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Arbre de requête invalide.
 */
public class WDInvalidSQLException extends Exception {

	public WDInvalidSQLException(String message) {
		super(message);
	}
}
