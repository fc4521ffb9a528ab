/*
 * Marks an element as global; Schema.createElement registers only instances of this class by name.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Élément déclaré au premier niveau d'un schéma.
 */
public class SchemaGlobalElement extends ElementDeclaration {

	SchemaGlobalElement( Schema inSchema, String inName ) {
		super( inSchema, inName );
	}

}
