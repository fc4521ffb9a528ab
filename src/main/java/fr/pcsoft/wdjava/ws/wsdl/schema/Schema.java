/*
 * Indexes the named types and the global elements of one target namespace. The create methods
 * build each declaration and register it by local name, unless it is anonymous or local, so the
 * find methods can return it later. A second declaration with the same name replaces the first.
 * Lookups compare namespaces exactly, and the document is reached through the owner chain set by
 * setOwner.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.wsdl.ResolverChain;
import fr.pcsoft.wdjava.ws.wsdl.WsComponent;
import fr.pcsoft.wdjava.ws.wsdl.WsdlDocument;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Schéma XML d'un espace de nom : ses types et ses éléments globaux nommés.
 */
public class Schema implements WsComponent {

	/**
	 * L'espace de nom cible.
	 */
	private String							namespace;

	/**
	 * La chaîne propriétaire.
	 */
	private ResolverChain					owner				= null;

	/**
	 * Valeur de l'attribut elementFormDefault.
	 */
	private String							elementFormDefault	= null;

	/**
	 * Simple and complex types share this one map, so a simple type and a complex type with the
	 * same name overwrite each other.
	 */
	private Map<String,TypeDefinition>		types				= new HashMap<String,TypeDefinition>();

	/**
	 * Only SchemaGlobalElement instances are ever stored here.
	 */
	private Map<String,ElementDeclaration>	elements			= new HashMap<String,ElementDeclaration>();

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inNamespace
	 *            l'espace de nom cible.
	 */
	public Schema( String inNamespace ) {
		namespace = inNamespace;
	}

	public final void setOwner( ResolverChain inOwner ) {
		owner = inOwner;
	}

	public final String getNamespace( ) {
		return namespace;
	}

	public final void setElementFormDefault( String inElementFormDefault ) {
		elementFormDefault = inElementFormDefault;
	}

	/**
	 * Crée un type simple ; un type anonyme n'est pas retrouvé par son nom.
	 */
	public final SimpleType createSimpleType( String inName, boolean inAnonymous ) {
		SimpleType type = new SimpleType();
		if( !inAnonymous ) {
			types.put( inName, type );
		}
		return type;
	}

	/**
	 * Crée un type complexe ; un type anonyme n'est pas retrouvé par son nom.
	 */
	public final ComplexType createComplexType( String inName, boolean inAnonymous ) {
		ComplexType type = new ComplexType( this );
		if( !inAnonymous ) {
			types.put( inName, type );
		}
		return type;
	}

	/**
	 * Crée un élément ; seul un élément global est retrouvé par son nom.
	 */
	public final ElementDeclaration createElement( String inName, boolean inGlobal ) {
		if( !inGlobal ) {
			// A local element still carries the schema, which it needs for type resolution, but it
			// is not registered.
			return new ElementDeclaration( this, inName );
		}
		ElementDeclaration element = new SchemaGlobalElement( this, inName );
		elements.put( inName, element );
		return element;
	}

	/**
	 * Renvoie le type nommé du schéma.
	 * 
	 * @param inQName
	 *            le nom qualifié.
	 * @return le type ou null.
	 */
	public final DeclaredType findType( QualifiedName inQName ) {
		// inQName must not be null. Namespaces must match exactly, with null matching null: a
		// schema built with a null namespace finds names that have no namespace, and any mismatch
		// gives null without touching the map.
		return Objects.equals( inQName.getNamespaceURI(), namespace ) ? types.get( inQName.getLocalName() ) : null;
	}

	/**
	 * Renvoie l'élément global du schéma.
	 * 
	 * @param inQName
	 *            le nom qualifié.
	 * @return l'élément ou null.
	 */
	public final SchemaElement findElement( QualifiedName inQName ) {
		// Same namespace rule as findType, and an element created with inGlobal false is never
		// found here.
		return Objects.equals( inQName.getNamespaceURI(), namespace ) ? elements.get( inQName.getLocalName() ) : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WsdlDocument getDocument( ) {
		// Null until setOwner is called and again after release, because the schema keeps no
		// document of its own.
		return owner != null ? owner.getDocument() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		// Empties both indexes but keeps the namespace. Declarations already handed out still
		// refer to this schema.
		types.clear();
		elements.clear();
		owner = null;
	}

}
