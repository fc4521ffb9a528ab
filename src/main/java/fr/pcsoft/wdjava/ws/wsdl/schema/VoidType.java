/*
 * A singleton: the private constructor leaves INSTANCE as the only value, so identity comparison
 * is enough.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Absence de type : résultat d'une opération sans réponse.
 */
public final class VoidType implements SchemaType {

	/**
	 * L'instance unique.
	 */
	public static final VoidType	INSTANCE	= new VoidType();

	private VoidType( ) {
	}

}
