package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Message d'entrée d'une opération, abstraite ou de binding.
 */
public interface InputSide {

	/**
	 * Renvoie le nom du message.
	 * 
	 * @return le nom.
	 */
	String getName( );

}
