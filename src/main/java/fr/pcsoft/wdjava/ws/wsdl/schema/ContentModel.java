/*
 * Holds two Derivation objects that are created with the model and never replaced, so callers fill
 * them through the getters.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Contenu complexe d'un type : son extension et sa restriction.
 */
public class ContentModel {

	private final Derivation	extension	= new Derivation();

	private final Derivation	restriction	= new Derivation();

	public final Derivation getExtension( ) {
		return extension;
	}

	public final Derivation getRestriction( ) {
		return restriction;
	}

}
