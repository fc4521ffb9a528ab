package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un message d'entrée.
 */
public class InputBinding extends SimpleElement implements InputSide {

	/**
	 * Constructeur par défaut.
	 */
	public InputBinding( ) {
		this( "" ); //$NON-NLS-1$
	}

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom du message.
	 */
	public InputBinding( String inName ) {
		super( inName );
	}

}
