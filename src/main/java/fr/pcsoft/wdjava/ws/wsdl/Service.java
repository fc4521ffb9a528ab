package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/**
 * Représente un service WSDL.
 */
public class Service extends XmlBackedElement {

	/**
	 * Liste des ports WSDL du service.
	 */
	private LinkedList<Port>	ports	= null;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inXmlQname
	 *            le nom qualifié XML.
	 */
	public Service( QualifiedName inXmlQname ) {
		super( inXmlQname );
	}

	/**
	 * Ajouter un port.
	 * 
	 * @param inPort
	 *            le port à ajouter au service.
	 */
	private final void addPort( Port inPort ) {
		if( ports == null ) {
			ports = new LinkedList<Port>();
		}
		ports.add( inPort );
	}

	/**
	 * Renvoie le port WSDL avec le nom indiqué.
	 * 
	 * @param inName
	 *            le nom du port souhaité.
	 * @return le port à la liste ou null.
	 */
	public final Port findPort( String inName ) {
		if( ports != null && ports.size() > 0 ) {
			for( Port port : ports ) {
				if( port.getName().equals( inName ) )
					return port;
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		super.release();
		if( ports != null ) {
			for( Port port : ports ) {
				port.release();
			}
			ports.clear();
			ports = null;
		}
	}

	/**
	 * Créer un nouveau port WSDL et l'ajouter à la liste.
	 * 
	 * @param inName
	 *            le nom du nouveau port à créer.
	 * @return un nouveau port WSDL.
	 */
	final Port createPort( String inName ) {
		Port port = new Port( inName );
		addPort( port );
		return port;
	}

	/**
	 * Renvoie le premier port du service.
	 * 
	 * @return le premier port du service ou null.
	 */
	public final Port getFirstPort( ) {
		return ports != null && ports.size() > 0 ? ports.get( 0) : null;
	}

}
