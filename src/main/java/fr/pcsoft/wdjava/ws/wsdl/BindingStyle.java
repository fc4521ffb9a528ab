/*
 * The two styles a SOAP binding can declare.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Style d'un binding SOAP.
 */
public enum BindingStyle {
	RPC, DOCUMENT
}
