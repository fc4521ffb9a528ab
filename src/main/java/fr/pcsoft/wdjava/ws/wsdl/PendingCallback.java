package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Traitement différé jusqu'à la fin de la lecture du document.
 */
public interface PendingCallback {

	/**
	 * Exécute le traitement.
	 */
	void execute( );

}
