package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un message de sortie d'une opération.
 */
public class OutputBinding extends SimpleElement implements OutputSide {

	/**
	 * Constructeur par défaut.
	 */
	public OutputBinding( ) {
		this( "" ); //$NON-NLS-1$
	}

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName le nom du message.
	 */
	public OutputBinding( String inName ) {
		super( inName );
	}

}
