/*
 * Describes one element of a schema: an inline type definition or a type name, the occurrence
 * bounds, a required flag and the element's XML attributes. The type name is resolved lazily
 * through the owning schema's document on the first getType call, and the result is kept. Later
 * calls, and the ComplexType callback that forces resolution after reading, therefore share one
 * answer.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

/**
 * Déclaration d'un élément : son type, ses occurrences et ses attributs.
 */
public class ElementDeclaration extends SchemaElement {

	/**
	 * Le schéma propriétaire.
	 */
	private final Schema						schema;

	/**
	 * Le nom qualifié du type.
	 */
	private QualifiedName						type			= null;

	/**
	 * Le type, défini dans l'élément ou résolu depuis son nom.
	 */
	private SchemaType							typeDefinition	= null;

	private boolean								required		= false;

	/**
	 * Both bounds default to 1, exactly one occurrence, when their setters are never called.
	 */
	private int									minOccurs		= 1;

	private int									maxOccurs		= 1;

	/**
	 * Les attributs XML de la déclaration.
	 */
	private Map<QualifiedName,QualifiedName>	attributes		= null;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inSchema
	 *            le schéma propriétaire.
	 * @param inName
	 *            le nom.
	 */
	ElementDeclaration( Schema inSchema, String inName ) {
		super( inName );
		schema = inSchema;
	}

	public final void setType( QualifiedName inType ) {
		type = inType;
	}

	public final void setTypeDefinition( TypeDefinition inTypeDefinition ) {
		typeDefinition = inTypeDefinition;
	}

	public final void setRequired( boolean inRequired ) {
		required = inRequired;
	}

	/**
	 * @param inMinOccurs
	 *            le nombre minimal d'occurrences, -1 sans limite.
	 */
	public final void setMinOccurs( int inMinOccurs ) {
		minOccurs = inMinOccurs;
	}

	/**
	 * @param inMaxOccurs
	 *            le nombre maximal d'occurrences, -1 sans limite.
	 */
	public final void setMaxOccurs( int inMaxOccurs ) {
		maxOccurs = inMaxOccurs;
	}

	public final void setAttributes( Map<QualifiedName,QualifiedName> inAttributes ) {
		attributes = inAttributes;
	}

	/**
	 * Renvoie le type : celui défini dans l'élément, sinon celui que le document donne pour son
	 * nom.
	 */
	@Override
	public SchemaType getType( ) {
		// Resolution runs only while nothing is cached and a name has been set, so an inline
		// definition set through setTypeDefinition wins over the name. If the document resolves
		// the name to null, the next call tries again.
		if( typeDefinition == null && type != null ) {
			// Requires the schema to have an owner chain by now, since Schema.getDocument returns
			// null without one.
			typeDefinition = schema.getDocument().resolveType( type );
		}
		return typeDefinition;
	}

}
