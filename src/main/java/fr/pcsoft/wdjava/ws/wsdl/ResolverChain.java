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
	 * @param inExpandedName
	 *            le nom qualifié ou le nom simple.
	 * @return le type ou null.
	 */
	public final SchemaType resolveNode( Object inExpandedName ) {
		DeclaredType resolvedNode;

		for( Schema resolver : resolvers ) {
			resolvedNode = resolver.findType( inExpandedName instanceof QualifiedName ? (QualifiedName)inExpandedName : new QualifiedName( resolver.getNamespace(), inExpandedName.toString() ) );
			if( resolvedNode != null ) {
				return resolvedNode;
			}
		}

		return null;
	}

	/**
	 * Renvoie l'élément associé à un nom.
	 * 
	 * @param inSimpleName
	 *            le nom qualifié ou le nom simple.
	 * @return l'élément correspondant ou null.
	 */
	public final SchemaElement resolveTarget( Object inSimpleName ) {
		SchemaElement resolvedTarget;

		for( Schema resolver : resolvers ) {
			resolvedTarget = resolver.findElement( inSimpleName instanceof QualifiedName ? (QualifiedName)inSimpleName : new QualifiedName( resolver.getNamespace(), inSimpleName.toString() ) );
			if( resolvedTarget != null ) {
				return resolvedTarget;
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
