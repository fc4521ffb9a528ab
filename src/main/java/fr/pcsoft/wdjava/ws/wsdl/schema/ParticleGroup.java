/*
 * Keeps element declarations in insertion order. The list is package-visible so that ComplexType
 * can walk it, and addElement accepts duplicates and nulls alike.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import java.util.LinkedList;

/**
 * Suite d'éléments d'un type complexe.
 */
public abstract class ParticleGroup {

	/**
	 * Les éléments, dans l'ordre du schéma.
	 */
	final LinkedList<ElementDeclaration>	elements	= new LinkedList<ElementDeclaration>();

	/**
	 * Ajoute un élément.
	 * 
	 * @param inElement
	 *            l'élément.
	 */
	public final void addElement( ElementDeclaration inElement ) {
		elements.add( inElement );
	}

}
