/*
 * Base of element declarations: a name fixed at construction, with null becoming the empty string,
 * and a type that each subclass supplies. The package-private constructor limits subclasses to
 * this package.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Élément déclaré par un schéma XML.
 */
public abstract class SchemaElement {

	/**
	 * Son nom.
	 */
	private final String	name;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom.
	 */
	SchemaElement( String inName ) {
		name = inName == null ? "" : inName; //$NON-NLS-1$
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
	 * Renvoie le type de l'élément.
	 * 
	 * @return le type ou null s'il n'est pas connu.
	 */
	public abstract SchemaType getType( );

}
