/*
 * Unchecked WL error carrying a numeric code. WDErreurManager raises it with code 0 for reported
 * and signalled errors.
 */
package fr.pcsoft.wdjava.core.erreur;

/**
 * Erreur WL levée par une fonction du framework.
 */
public class WDException extends RuntimeException {

	private final int code;

	public WDException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
