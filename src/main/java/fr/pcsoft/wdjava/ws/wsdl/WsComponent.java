package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Composant local du contrat WSDL soit correspondant à une structure XML définie dans la spec.
 */
public interface WsComponent {
	
	/**
	 * Relache la mémoire occupée par le composant et l'ensemble des sous-structures qu'il peut
	 * référencer.
	 */
	void release();
	
	/**
	 * Pointeur sur le document parent si il y en a un.
	 * 
	 * @return Le document WSDL parent contenant le composant ou <code>null</code> sinon.
	 */
	WsdlDocument getDocument();

}
