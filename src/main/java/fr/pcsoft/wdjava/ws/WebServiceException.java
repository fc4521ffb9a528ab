/*
 * Exception carrying a numeric error code alongside its message.
 */
package fr.pcsoft.wdjava.ws;

/**
 * Erreur d'appel ou de description d'un Webservice.
 */
public class WebServiceException extends Exception {

	private final int errorCode;

	public WebServiceException(String message) {
		// The message-only form uses code 0.
		this(message, 0);
	}

	public WebServiceException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
