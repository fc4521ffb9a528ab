package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un message d'erreur d'une opération.
 */
public class Fault extends Element2 {

	/**
	 * Constructeur par défaut.
	 */
	public Fault( ) {
		super( "" ); //$NON-NLS-1$
	}

}
