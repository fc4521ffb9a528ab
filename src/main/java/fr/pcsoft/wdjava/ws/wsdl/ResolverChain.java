package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.wsdl.schema.DeclaredType;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.Schema;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/**
 * Assimile un élément WSDL à une chaine de résolveurs XML.
 */
public class ResolverChain extends XmlBackedElement {

	/**
	 * Liste des résolveurs associés au document WSDL.
	 */
	private LinkedList<Schema> resolvers = null;

	/**
	 * Constructeur par défaut.
	 */
	public ResolverChain( ) {
		super(new QualifiedName( "" ) );
	}

	/**
	 * Créer une nouvelle entrée associée à un espace de nom.
	 * 
	 * @param inNamespace
	 *            l'espace de nom.
	 * @return la nouvelle entrée de résolution.
	 */
	public Schema createResolver( String inNamespace ) {
		Schema resolver = new Schema( inNamespace );
		resolver.setOwner(this);
		if( resolvers == null) {
			resolvers = new LinkedList<Schema>();
		}
		resolvers.add(resolver);
		return resolver;
	}

	/**
	 * Renvoie le type associé à un nom.
	 * 
	 * @param inName
	 *            le nom qualifié ou le nom simple.
	 * @return le type ou null.
	 */
	public final SchemaType resolveType( Object inName ) {
		DeclaredType resolvedType;

		for( Schema resolver : resolvers ) {
			resolvedType = resolver.findType( inName instanceof QualifiedName ? (QualifiedName)inName : new QualifiedName( resolver.getNamespace(), inName.toString() ) );
			if( resolvedType != null ) {
				return resolvedType;
			}
		}

		return null;
	}

	/**
	 * Renvoie l'élément associé à un nom.
	 * 
	 * @param inName
	 *            le nom qualifié ou le nom simple.
	 * @return l'élément correspondant ou null.
	 */
	public final SchemaElement resolveElement( Object inName ) {
		SchemaElement resolvedElement;

		for( Schema resolver : resolvers ) {
			resolvedElement = resolver.findElement( inName instanceof QualifiedName ? (QualifiedName)inName : new QualifiedName( resolver.getNamespace(), inName.toString() ) );
			if( resolvedElement != null ) {
				return resolvedElement;
			}
		}

		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		super.release();

		if( resolvers != null ) {
			for( Schema resolver : resolvers ) {
				resolver.release();
			}
			resolvers.clear();
			resolvers = null;
		}
	}

}
