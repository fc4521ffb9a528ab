/*
 * Root of a parsed WSDL contract, owning tables of messages, port types, bindings and services
 * keyed by qualified name, plus the chain of type schemas. The create methods mark this object as
 * each element's owner and register it, and the find methods look elements up again by qualified
 * name. setTargetNamespace must run before the create methods that take a plain name, because they
 * build names in that namespace. release tears everything down and drops the document link.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Élément racine d'un contrat WSDL : messages, port types, bindings, services et schémas.
 */
public class Definitions implements WsComponent {

	/**
	 * Le document propriétaire.
	 */
	private WsdlDocument					document		= null;

	/**
	 * L'espace de nom cible.
	 */
	private String							targetNamespace	= null;

	/**
	 * Les schémas des types.
	 */
	private ResolverChain					resolverChain	= new ResolverChain();

	/**
	 * Les éléments déclarés, par nom qualifié.
	 */
	private Map<QualifiedName,Message>		messages		= new HashMap<QualifiedName,Message>();

	private Map<QualifiedName,PortType>		portTypes		= new HashMap<QualifiedName,PortType>();

	private Map<QualifiedName,Binding>		bindings		= new HashMap<QualifiedName,Binding>();

	private Map<QualifiedName,Service>		services		= new HashMap<QualifiedName,Service>();

	/**
	 * Constructeur par défaut.
	 */
	Definitions( ) {
		// The resolver chain learns its owner at construction, before any schema is added.
		resolverChain.setOwner( this );
	}

	/**
	 * Rattache un élément aux définitions.
	 * 
	 * @param inMap
	 *            la table de l'élément.
	 * @param inElement
	 *            l'élément.
	 * @return l'élément.
	 */
	private final <T extends XmlBackedElement> T add( Map<QualifiedName,T> inMap, T inElement ) {
		// Ownership is set before registration. The key is the element's getXmlNode value, and a
		// second element with an equal name silently replaces the first.
		inElement.setOwner( this );
		inMap.put( inElement.getXmlNode(), inElement );
		return inElement;
	}

	final Message createMessageReference( QualifiedName inQname ) {
		return add( messages, new Message( inQname ) );
	}

	final Message createMessage( String inName ) {
		// The name is built in the target namespace, which is null if setTargetNamespace has not
		// run yet.
		return createMessageReference( new QualifiedName( targetNamespace, inName ) );
	}

	final PortType createPortTypeReference( QualifiedName inQname ) {
		return add( portTypes, new PortType( inQname ) );
	}

	final PortType createPortType( String inName ) {
		return createPortTypeReference( new QualifiedName( targetNamespace, inName ) );
	}

	final Binding createBindingReference( QualifiedName inQname ) {
		return add( bindings, new Binding( inQname ) );
	}

	final Binding createBinding( String inName ) {
		return createBindingReference( new QualifiedName( targetNamespace, inName ) );
	}

	/**
	 * Services have no reference variant, so a service is always named in the target namespace.
	 */
	final Service createService( String inName ) {
		return add( services, new Service( new QualifiedName( targetNamespace, inName ) ) );
	}

	/**
	 * Returns null when no message has that name; the lookup relies on QualifiedName equality and
	 * hash code.
	 */
	final Message findMessage( QualifiedName inQname ) {
		return messages.get( inQname );
	}

	final PortType findPortType( QualifiedName inQname ) {
		return portTypes.get( inQname );
	}

	final Binding findBinding( QualifiedName inQname ) {
		return bindings.get( inQname );
	}

	final Service findService( QualifiedName inQname ) {
		return services.get( inQname );
	}

	/**
	 * Renseigne le document propriétaire.
	 * 
	 * @param inDocument
	 *            le document.
	 */
	final void setDocument( WsdlDocument inDocument ) {
		document = inDocument;
	}

	/**
	 * Renseigne l'espace de nom cible.
	 * 
	 * @param inTargetNamespace
	 *            l'espace de nom cible.
	 */
	final void setTargetNamespace( String inTargetNamespace ) {
		targetNamespace = inTargetNamespace;
	}

	/**
	 * Renvoie l'espace de nom cible.
	 * 
	 * @return l'espace de nom cible.
	 */
	public final String getTargetNamespace( ) {
		return targetNamespace;
	}

	/**
	 * Renvoie les schémas des types.
	 * 
	 * @return la chaîne des schémas.
	 */
	public final ResolverChain getResolverChain( ) {
		return resolverChain;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WsdlDocument getDocument( ) {
		return document;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		// Each table's elements are released before the table is cleared, then the schemas are
		// released, and the document link is dropped last.
		release( messages );
		release( portTypes );
		release( bindings );
		release( services );
		resolverChain.release();
		document = null;
	}

	/**
	 * Libère les éléments d'une table.
	 * 
	 * @param inMap
	 *            la table.
	 */
	private static void release( Map<QualifiedName,? extends XmlBackedElement> inMap ) {
		for( XmlBackedElement element : inMap.values() ) {
			element.release();
		}
		inMap.clear();
	}

}
