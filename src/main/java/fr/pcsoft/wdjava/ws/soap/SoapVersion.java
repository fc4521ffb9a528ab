/*
 * Lists the two SOAP protocol versions.
 */
package fr.pcsoft.wdjava.ws.soap;

/**
 * Versions de SOAP.
 */
public enum SoapVersion {
	VERSION_11,
	VERSION_12
}
