package fr.pcsoft.wdjava.ws.wsdl.schema;

/**
 * Définition d'un type, simple ou complexe, nommée ou anonyme.
 */
public interface TypeDefinition extends DeclaredType {
}
