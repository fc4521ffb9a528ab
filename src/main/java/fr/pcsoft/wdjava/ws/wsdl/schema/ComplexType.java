/*
 * A complex type is a ParticleGroup plus a ContentModel. As a PendingCallback it runs once the
 * document has been read, which forces every element's type to be resolved then rather than on
 * first use.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.wsdl.PendingCallback;

/**
 * Type complexe : une suite d'éléments et un contenu dérivé.
 */
public class ComplexType extends ParticleGroup implements TypeDefinition, PendingCallback {

	/**
	 * Le schéma propriétaire.
	 */
	private final Schema		schema;

	/**
	 * Le contenu complexe.
	 */
	private final ContentModel	content	= new ContentModel();

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inSchema
	 *            le schéma propriétaire.
	 */
	ComplexType( Schema inSchema ) {
		schema = inSchema;
	}

	public final Schema getSchema( ) {
		return schema;
	}

	public final ContentModel getContent( ) {
		return content;
	}

	/**
	 * Résout le type de chaque élément, une fois tout le document lu.
	 */
	@Override
	public void execute( ) {
		// Walks its own elements, then the extension's, then the restriction's. getType keeps the
		// resolved type inside each element, so the value returned here is simply discarded.
		for( ParticleGroup group : new ParticleGroup[]{this, content.getExtension(), content.getRestriction()} ) {
			for( ElementDeclaration element : group.elements ) {
				element.getType();
			}
		}
	}

}
