/*
 * Adds a base type name and a list of declared attributes to a sequence of elements.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;
import java.util.Map;

/**
 * Extension ou restriction d'un type de base.
 */
public class Derivation extends ParticleGroup {

	/**
	 * Le nom qualifié du type de base.
	 */
	private QualifiedName							base		= null;

	/**
	 * Les attributs déclarés : pour chacun, ses attributs XML.
	 */
	private LinkedList<Map<QualifiedName,QualifiedName>>	attributes	= new LinkedList<Map<QualifiedName,QualifiedName>>();

	/**
	 * Renseigne le type de base.
	 * 
	 * @param inBase
	 *            le nom qualifié du type de base.
	 */
	public final void setBase( QualifiedName inBase ) {
		base = inBase;
	}

	/**
	 * Renvoie les attributs déclarés.
	 * 
	 * @return la liste des attributs.
	 */
	public final LinkedList<Map<QualifiedName,QualifiedName>> getAttributes( ) {
		// The live list is returned, not a copy, so callers add attribute maps to this derivation
		// directly.
		return attributes;
	}

}
