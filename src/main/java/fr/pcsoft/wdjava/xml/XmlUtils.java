/*
 * Static helpers over the platform DOM. They create a namespace-aware parser, parse from a URL or
 * a file path, and step through children or siblings of one node class. They also read attributes,
 * including values written as prefixed names, whose prefixes are resolved against the namespace
 * declarations in scope on the element.
 */
package fr.pcsoft.wdjava.xml;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Lecture de documents XML avec le DOM de la plate-forme.
 */
public final class XmlUtils {

	private XmlUtils( ) {
	}

	/**
	 * Crée un parseur DOM qui gère les espaces de nom.
	 * 
	 * @return le parseur.
	 * @throws XmlException
	 *             si la plate-forme n'en fournit pas.
	 */
	public static DocumentBuilder createDocumentBuilder( ) throws XmlException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is what makes getNamespaceURI and getLocalName return values;
		// without it getQName would build names from nulls.
		factory.setNamespaceAware( true );
		try {
			// Each call creates a new parser from a new factory, so callers do not share parser
			// state.
			return factory.newDocumentBuilder();
		}
		catch( ParserConfigurationException e ) {
			// A configuration failure surfaces as XmlException, the one exception type these
			// helpers throw.
			throw new XmlException( e );
		}
	}

	/**
	 * Lit un document depuis une URL ou un chemin de fichier.
	 * 
	 * @param inBuilder
	 *            le parseur.
	 * @param inLocation
	 *            l'URL ou le chemin.
	 * @return le document.
	 * @throws XmlException
	 *             si le document ne peut être lu.
	 */
	public static Document parse( DocumentBuilder inBuilder, String inLocation ) throws XmlException {
		try {
			// Text containing "://" after at least one character is parsed as a URL, and anything
			// else as a file path. For example, "C:\dir\a.wsdl" has no "://" and goes to File,
			// while a string starting with "://" gives index 0 and is also treated as a path.
			return inLocation.indexOf( "://" ) > 0 ? inBuilder.parse( inLocation ) : inBuilder.parse( new File( inLocation ) ); //$NON-NLS-1$
		}
		catch( SAXException | IOException e ) {
			// Malformed content and read failures both surface as the same XmlException.
			throw new XmlException( e );
		}
	}

	/**
	 * Renvoie le premier enfant du type indiqué.
	 */
	public static <T extends Node> T getFirstChild( Node inNode, Class<T> inType ) {
		return nextOfType( inNode.getFirstChild(), inType );
	}

	/**
	 * Renvoie le frère suivant du type indiqué.
	 */
	public static <T extends Node> T getNextSibling( Node inNode, Class<T> inType ) {
		return nextOfType( inNode.getNextSibling(), inType );
	}

	private static <T extends Node> T nextOfType( Node inNode, Class<T> inType ) {
		// Skips nodes of other classes, such as text or comments when asking for Element. Running
		// off the end gives null, which cast lets through.
		while( inNode != null && !inType.isInstance( inNode ) ) {
			inNode = inNode.getNextSibling();
		}
		return inType.cast( inNode );
	}

	/**
	 * Renvoie le nom qualifié d'un nœud, son préfixe résolu.
	 */
	public static QualifiedName getQName( Node inNode ) {
		// The prefix plays no part: two nodes with different prefixes bound to the same namespace
		// give equal names.
		return new QualifiedName( inNode.getNamespaceURI(), inNode.getLocalName() );
	}

	/**
	 * Renvoie la valeur d'un attribut.
	 * 
	 * @param inName
	 *            le nom local de l'attribut.
	 * @param inNamespaceURI
	 *            son espace de nom, null pour un attribut sans préfixe.
	 * @param inElement
	 *            l'élément.
	 * @return la valeur ou null si l'attribut est absent.
	 */
	public static String getAttribute( String inName, String inNamespaceURI, Element inElement ) {
		// Looks up by namespace and local name, so a prefixed attribute is found only with its
		// namespace. An absent attribute gives null rather than the empty string getAttributeNS
		// would return.
		Attr attr = inElement.getAttributeNodeNS( inNamespaceURI, inName );
		return attr != null ? attr.getValue() : null;
	}

	/**
	 * Renvoie la valeur d'un attribut lue comme un nom qualifié "préfixe:nom".
	 * 
	 * @param inElement
	 *            l'élément.
	 * @param inName
	 *            le nom local de l'attribut.
	 * @param inDefaultNamespaceURI
	 *            l'espace de nom d'une valeur dont le préfixe n'est pas déclaré.
	 * @param inNamespaceURI
	 *            l'espace de nom de l'attribut.
	 * @return le nom qualifié ou null si l'attribut est absent.
	 */
	public static QualifiedName getQNameAttribute( Element inElement, String inName, String inDefaultNamespaceURI,
			String inNamespaceURI ) {
		String value = getAttribute( inName, inNamespaceURI, inElement );
		if( value == null ) {
			return null;
		}
		// For "tns:Order", colon is 3, "tns" is looked up on the element and the local name is
		// "Order". For "Order", colon is -1, so the default namespace is looked up and
		// substring(0) keeps the whole value.
		int colon = value.indexOf( ':' );
		String namespaceURI = inElement.lookupNamespaceURI( colon < 0 ? null : value.substring( 0, colon ) );
		// When the lookup finds no declaration, the caller's default namespace is used instead.
		return new QualifiedName( namespaceURI != null ? namespaceURI : inDefaultNamespaceURI, value.substring( colon + 1 ) );
	}

}
