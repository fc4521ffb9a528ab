package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Représente un élément WSDL basé sur un noeud XML.
 */
public abstract class XmlBackedElement implements WsComponent {

	/**
	 * Le définitions parent.
	 */
	private Definitions	owner	= null;

	/**
	 * Le noeud XML associé à l'élément.
	 */
	private QualifiedName		xmlNode	= null;

	/**
	 * L'élément n'est encore connu que par une référence ?
	 */
	private boolean			undefined	= false;

	/**
	 * Constructeur par défaut
	 * 
	 * @param inXmlQname
	 *            le nom qualifié XML.
	 */
	public XmlBackedElement( QualifiedName inXmlQname ) {
		xmlNode = inXmlQname;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		owner = null;
		xmlNode = null;
	}

	/**
	 * Renseigne le définitions propriétaire.
	 * 
	 * @param inOwner
	 *            le définitions propriétaire.
	 */
	final void setOwner( Definitions inOwner ) {
		owner = inOwner;
	}

	/**
	 * Indique si l'élément n'est encore connu que par une référence.
	 * 
	 * @param inEtat
	 *            vrai tant que sa définition n'a pas été lue.
	 */
	final void setUndefined( boolean inEtat ) {
		undefined = inEtat;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WsdlDocument getDocument( ) {
		return owner.getDocument();
	}

	/**
	 * Renvoie le définitions propriétaire.
	 * 
	 * @return le définitions propriétaire.
	 */
	public Definitions getOwner( ) {
		return owner;
	}

	/**
	 * Renvoie le nom qualifié du nœud XML représentant l'élément.
	 * 
	 * @return le nom qualifié du nœud.
	 */
	public final QualifiedName getXmlNode( ) {
		return xmlNode;
	}

}
