/*
 * Raises WL errors as WDException. Every entry point ends in raiseError, which always throws.
 */
package fr.pcsoft.wdjava.core.erreur;

/**
 * Lève les erreurs WL : le message est fait des lignes données.
 */
public final class WDErreurManager {

	private WDErreurManager() {
	}

	public static void raiseError(int code, String[] messages) {
		throw new WDException(code, String.join("\n", messages));
	}

	public static void reportError(String message, String[] details) {
		// The message becomes the first line, followed by the details. For example, "A" with
		// {"b","c"} gives "A\nb\nc" with code 0.
		String[] messages = new String[details.length + 1];
		messages[0] = message;
		System.arraycopy(details, 0, messages, 1, details.length);
		raiseError(0, messages);
	}

	public static void signalError(String message) {
		raiseError(0, new String[]{message});
	}
}
