package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Représente un message WSDL, composé de parties.
 */
public class Message extends XmlBackedElement {

	/**
	 * Liste des parties des messages.
	 */
	private LinkedList<Part>	parts			= null;

	/**
	 * Message pour entête seulement ?
	 */
	private boolean				headerOnly		= false;


	/**
	 * Constructeur par défaut.
	 * 
	 * @param inXmlQname
	 *            le nom qualifié XML associé.
	 */
	public Message( QualifiedName inXmlQname ) {
		super( inXmlQname );
	}

	/**
	 * Ajouter une partie au message.
	 * 
	 * @param inPart
	 *            la partie ajouter au message.
	 */
	private final void addPart( Part inPart ) {
		if( parts == null ) {
			parts = new LinkedList<Part>();
		}
		parts.add( inPart );
	}

	/**
	 * Renvoie la partie par son index.
	 * 
	 * @param inIndex
	 *            l'index de la partie.
	 * @return la partie ou null.
	 */
	public final Part getPart( int inIndex ) {
		if( parts == null || (inIndex < 0) || (inIndex >= parts.size()) ) {
			return null;
		}
		return parts.get( inIndex);
	}

	/**
	 * Créer une nouvelle partie et l'insérer dans le message.
	 * 
	 * @param inName
	 *            le nom de la nouvelle partie.
	 * @return le partie créée.
	 */
	final Part createPart( String inName ) {
		Part part = new Part( inName );
		part.setParent( this );
		addPart( part );
		return part;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		super.release();
		if( parts != null ) {
			for( Part part : parts ) {
				part.release();
			}
			parts.clear();
			parts = null;
		}
	}

	/**
	 * Indique si le message à pour unique rôle de définir un entête.
	 * 
	 * @param inEtat
	 *            vrai s'il s'agit d'un entête automatique.
	 */
	final void setHeaderOnly( boolean inEtat ) {
		headerOnly = inEtat;
	}

	/**
	 * Renvoie le nombre de parties associées au message.
	 * 
	 * @return le nombre de parties du message.
	 */
	public final int getPartCount( ) {
		return parts != null ? parts.size() : 0;
	}

	/**
	 * Renvoie l'itérateur sur les parties du message.
	 * 
	 * @return l'itérateur de la collection.
	 */
	public Iterator<Part> getParts( ) {
		return parts != null ? parts.iterator() : null;
	}

	/**
	 * Le message ne contient que la définition de l'entête de SOAP.
	 * 
	 * @return vrai si le message décrit un entête automatique.
	 */
	public final boolean isHeaderOnly( ) {
		return headerOnly;
	}

}
