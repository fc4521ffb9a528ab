package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un message d'entrée.
 */
public class Input extends MessageElement implements InputSide {

	/**
	 * Constructeur par défaut.
	 */
	public Input( ) {
		this( "" ); //$NON-NLS-1$
	}

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom du message.
	 */
	public Input( String inName ) {
		super( inName );
	}

}
