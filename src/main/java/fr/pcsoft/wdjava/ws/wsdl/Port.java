/*
 * Pairs a port name with the binding it uses and the service address. Package code sets the
 * binding and address after construction, and release drops all three references.
 */
package fr.pcsoft.wdjava.ws.wsdl;

/**
 * Représente un port WSDL : un binding à une adresse.
 */
public class Port {

	/**
	 * Son nom.
	 */
	private String	name		= null;

	/**
	 * Le binding utilisé.
	 */
	private Binding	binding		= null;

	/**
	 * L'adresse du service.
	 */
	private String	location	= null;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom.
	 */
	public Port( String inName ) {
		// A null name becomes the empty string, so getName never returns null before release.
		// After release it does return null.
		name = inName == null ? "" : inName; //$NON-NLS-1$
	}

	/**
	 * Renseigne le binding utilisé.
	 * 
	 * @param inBinding
	 *            le binding.
	 */
	final void setBinding( Binding inBinding ) {
		binding = inBinding;
	}

	/**
	 * Renseigne l'adresse du service.
	 * 
	 * @param inLocation
	 *            l'adresse.
	 */
	final void setLocation( String inLocation ) {
		location = inLocation;
	}

	/**
	 * Renvoie le nom.
	 * 
	 * @return le nom.
	 */
	public final String getName( ) {
		return name;
	}

	/**
	 * Libère le port.
	 */
	public void release( ) {
		name = null;
		binding = null;
		location = null;
	}

}
