/*
 * A fault part of an operation; it starts with an empty name.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un message d'erreur d'une opération.
 */
public class Fault extends MessageElement {

	/**
	 * Constructeur par défaut.
	 */
	public Fault( ) {
		super( "" ); //$NON-NLS-1$
	}

}
