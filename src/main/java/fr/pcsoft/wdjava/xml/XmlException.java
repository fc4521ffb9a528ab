/*
 * Wraps a parser or read failure and keeps its message and cause. The cause must not be null,
 * since the constructor reads its message.
 */
package fr.pcsoft.wdjava.xml;

/**
 * Erreur de lecture d'un document XML.
 */
public class XmlException extends Exception {

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inCause
	 *            l'erreur du parseur ou de la lecture.
	 */
	public XmlException( Exception inCause ) {
		super( inCause.getMessage(), inCause );
	}

	/**
	 * Renvoie le code d'erreur WL : une erreur XML n'a pas de code propre.
	 * 
	 * @return 0.
	 */
	public int getErrorCode( ) {
		return 0;
	}

}
