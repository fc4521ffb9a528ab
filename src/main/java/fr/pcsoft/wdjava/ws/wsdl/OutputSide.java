package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Message de sortie d'une opération, abstraite ou de binding.
 */
public interface OutputSide {

	/**
	 * Renvoie le nom du message.
	 * 
	 * @return le nom.
	 */
	String getName( );

}
