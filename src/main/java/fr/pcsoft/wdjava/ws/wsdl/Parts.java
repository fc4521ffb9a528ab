/*
 * Two parallel arrays of one fixed length, where names[i] goes with values[i]. Every slot starts
 * null, and callers fill the slots in place.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaType;

/**
 * Composition d'un message : le nom et le type de chaque partie.
 */
public class Parts {

	/**
	 * Noms des parties.
	 */
	public final String[]		names;

	/**
	 * Types des parties.
	 */
	public final SchemaType[]	values;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inCount
	 *            le nombre de parties.
	 */
	public Parts( int inCount ) {
		names = new String[inCount];
		values = new SchemaType[inCount];
	}

}
