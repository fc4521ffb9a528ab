/*
 * Recognises XML Schema's predefined types by their namespace and hands out one shared SimpleType
 * per local name. Each type is created on its first request and then cached for as long as the
 * class is loaded.
 */
package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Types prédéfinis de XML Schema.
 */
public final class BuiltinTypes {

	/**
	 * Espaces de nom de XML Schema.
	 */
	private static final List<String>			NAMESPACES	= Arrays.asList( "http://www.w3.org/2001/XMLSchema", //$NON-NLS-1$
																	"http://www.w3.org/2000/10/XMLSchema", //$NON-NLS-1$
																	"http://www.w3.org/1999/XMLSchema" ); //$NON-NLS-1$

	/**
	 * Les types déjà demandés, par nom.
	 */
	private static final Map<String,SimpleType>	TYPES		= new HashMap<String,SimpleType>();

	private BuiltinTypes( ) {
	}

	/**
	 * Le nom désigne-t-il un type prédéfini ?
	 * 
	 * @param inQName
	 *            le nom qualifié.
	 * @return vrai pour un nom de l'espace de XML Schema.
	 */
	public static boolean isBuiltinType( QualifiedName inQName ) {
		// Any of the three listed namespace spellings counts. A null name, or a name in any other
		// namespace, gives false.
		return inQName != null && NAMESPACES.contains( inQName.getNamespaceURI() );
	}

	/**
	 * Renvoie le type prédéfini d'un nom.
	 * 
	 * @param inLocalName
	 *            le nom local du type.
	 * @return le type.
	 */
	public static synchronized SchemaType getBuiltinType( String inLocalName ) {
		// The method is synchronized because the cache is a plain HashMap shared by every caller.
		// Two calls with the same local name therefore get the very same object.
		SimpleType type = TYPES.get( inLocalName );
		if( type == null ) {
			type = new SimpleType();
			// The created type always carries the first listed namespace, whichever spelling the
			// caller's name used.
			type.setType( new QualifiedName( NAMESPACES.get( 0 ), inLocalName ) );
			TYPES.put( inLocalName, type );
		}
		return type;
	}

}
