/*
 * Base for named parts attached to a Message; the part reaches its document through that parent.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Décrit un élément WSDL rattaché à un message.
 */
public abstract class MessageElement implements WsComponent {

	/**
	 * Son nom.
	 */
	private String		name	= null;

	/**
	 * Le message parent.
	 */
	private Message		parent	= null;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom.
	 */
	public MessageElement( String inName ) {
		setName( inName );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		// After release the name is null, so getName no longer returns a string.
		name = null;
		parent = null;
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
	 * Renseigne le nom.
	 * 
	 * @param inName
	 *            le nom.
	 */
	final void setName( String inName ) {
		// A null name is stored as an empty string, so getName never returns null before release.
		name = inName == null ? "" : inName; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WsdlDocument getDocument( ) {
		// Null when no parent has been set.
		return parent != null ? parent.getDocument() : null;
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
