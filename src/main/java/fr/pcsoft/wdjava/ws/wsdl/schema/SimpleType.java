/*
 * Holds only the qualified name of a base type. BuiltinTypes creates one per predefined type and
 * sets that type's own name here.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

/**
 * Type simple : une valeur d'un type de base.
 */
public class SimpleType implements TypeDefinition {

	/**
	 * Le nom qualifié du type de base.
	 */
	private QualifiedName	type	= null;

	/**
	 * Renseigne le type de base.
	 * 
	 * @param inType
	 *            le nom qualifié du type de base.
	 */
	public final void setType( QualifiedName inType ) {
		type = inType;
	}

}
