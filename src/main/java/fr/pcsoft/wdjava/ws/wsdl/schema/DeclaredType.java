package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Type déclaré par un schéma XML.
 */
public interface DeclaredType extends SchemaType {
}
