/*
 * An immutable pair of namespace and local name with value equality. Names built separately from
 * the same parts find the same entries in hash maps and lists.
 */
package fr.pcsoft.wdjava.xml;

import java.util.Objects;

/**
 * Nom XML qualifié : un espace de nom et un nom local.
 */
public class QualifiedName {

	/**
	 * L'espace de nom, null sans espace de nom.
	 */
	private final String	namespaceURI;

	/**
	 * Le nom local.
	 */
	private final String	localName;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inNamespaceURI
	 *            l'espace de nom.
	 * @param inLocalName
	 *            le nom local.
	 */
	public QualifiedName( String inNamespaceURI, String inLocalName ) {
		namespaceURI = inNamespaceURI;
		localName = inLocalName;
	}

	/**
	 * Constructeur d'un nom sans espace de nom.
	 * 
	 * @param inLocalName
	 *            le nom local.
	 */
	public QualifiedName( String inLocalName ) {
		this( null, inLocalName );
	}

	public final String getNamespaceURI( ) {
		return namespaceURI;
	}

	public final String getLocalName( ) {
		return localName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals( Object inObj ) {
		// Rejects null and any other class. An instance of a subclass with equal parts still
		// compares equal.
		if( !(inObj instanceof QualifiedName) ) {
			return false;
		}
		QualifiedName other = (QualifiedName)inObj;
		// Either part may be null, and two nulls count as equal, so names without a namespace
		// match each other.
		return Objects.equals( namespaceURI, other.namespaceURI ) && Objects.equals( localName, other.localName );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode( ) {
		// Hashes the same two fields that equals compares, keeping equal names in the same bucket.
		return Objects.hash( namespaceURI, localName );
	}

}
