package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Type d'une valeur échangée : type prédéfini, type d'un schéma ou absence de type.
 */
public interface SchemaType {
}
