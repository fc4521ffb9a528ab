package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un paramètre d'opération.<br>
 */
public class Parameter extends MessageElement {

	/**
	 * Constructeur par défaut.
	 */
	public Parameter( ) {
		this( "" ); //$NON-NLS-1$
	}

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom du paramètre.
	 */
	public Parameter( String inName ) {
		super( inName );
	}

}
