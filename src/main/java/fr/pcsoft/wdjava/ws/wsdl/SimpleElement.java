package fr.pcsoft.wdjava.ws.wsdl;

import java.util.LinkedList;

/**
 * Représente un message simple, non rattaché à un document.
 */
public abstract class SimpleElement implements WsComponent {

	/**
	 * Son nom.
	 */
	private String	name	= null;

	/**
	 * Le message parent.
	 */
	private Message		parent	= null;

	/**
	 * Les messages d'en-tête.
	 */
	private LinkedList<Message>	headers	= null;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom.
	 */
	public SimpleElement( String inName ) {
		setName( inName );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		name = null;
	}

	/**
	 * Renseigne le parent.
	 * 
	 * @param inParent
	 *            le parent.
	 */
	final void setParent( Message inParent ) {
		parent = inParent;
	}

	/**
	 * Ajoute un message d'en-tête.
	 * 
	 * @param inHeader
	 *            le message d'en-tête.
	 */
	final void addHeader( Message inHeader ) {
		if( headers == null ) {
			headers = new LinkedList<Message>();
		}
		headers.add( inHeader );
	}

	/**
	 * Renseigne le nom.
	 * 
	 * @param inName
	 *            le nom.
	 */
	final void setName( String inName ) {
		name = inName == null ? "" : inName; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WsdlDocument getDocument( ) {
		return null;
	}

	/**
	 * Renvoie le nom.
	 * 
	 * @return le nom.
	 */
	public final String getName( ) {
		return name;
	}

	/**
	 * Renvoie le message parent.
	 * 
	 * @return le message parent.
	 */
	public Message getParent( ) {
		return parent;
	}

}
