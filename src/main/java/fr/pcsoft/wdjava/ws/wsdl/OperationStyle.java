package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Style d'une opération : l'échange de ses messages, ou son style SOAP.
 */
public enum OperationStyle {
	NONE, ONE_WAY, REQUEST_RESPONSE, SOLICIT_RESPONSE, NOTIFICATION, DOCUMENT, RPC
}
