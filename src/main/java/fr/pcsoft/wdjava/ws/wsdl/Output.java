package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un message de sortie d'une opération.
 */
public class Output extends MessageElement implements OutputSide {

	/**
	 * Constructeur par défaut.
	 */
	public Output( ) {
		this( "" ); //$NON-NLS-1$
	}

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom du message.
	 */
	public Output( String inName ) {
		super( inName );
	}

}
