/*
 * Formats framework messages by positional replacement.
 */
package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Messages du framework : %1, %2... sont remplacés par les paramètres ; un message vide donne les
 * paramètres seuls.
 */
public final class Messages {

	private Messages() {
	}

	public static String getMessage(String message, String... parametres) {
		if (message.isEmpty()) {
			return String.join(" ", parametres);
		}
		// Replaces from the highest index down, so %1 does not consume the start of %10. A null
		// parameter becomes the text "null".
		for (int i = parametres.length; i > 0; i--) {
			message = message.replace("%" + i, String.valueOf(parametres[i - 1]));
		}
		return message;
	}
}
