/*
 * Holds one message part: the name kept by MessageElement and a qualified name that package code
 * sets afterwards through setType. getQName returns null until setType is called, and again after
 * release.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Partie d'un message : son nom et le nom qualifié de son type ou de son élément.
 */
public class Part extends MessageElement {

	/**
	 * Le nom qualifié du type ou de l'élément.
	 */
	private QualifiedName	type	= null;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom de la partie.
	 */
	public Part( String inName ) {
		super( inName );
	}

	/**
	 * Renseigne le type ou l'élément.
	 * 
	 * @param inType
	 *            le nom qualifié.
	 */
	final void setType( QualifiedName inType ) {
		type = inType;
	}

	/**
	 * Renvoie le nom qualifié du type ou de l'élément.
	 * 
	 * @return le nom qualifié.
	 */
	public final QualifiedName getQName( ) {
		return type;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		super.release();
		// Cleared after the inherited release, so getQName returns null from then on.
		type = null;
	}

}
