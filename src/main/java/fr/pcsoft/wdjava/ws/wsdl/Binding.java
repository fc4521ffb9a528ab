package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ws.soap.SoapVersion;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Définition d'un binding WSDL.
 */
public class Binding extends XmlBackedElement {

	/**
	 * Message d'assertion de debug lorsque le style n'est pas géré.
	 */
	private final static String	DEBUG_MESSAGE			= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Mot-clé du style RPC.
	 */
	public final static String	RPC_STYLE				= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Mot-clé du style DOCUMENT.
	 */
	public final static String	DOCUMENT_STYLE			= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Référence sur le port type associé.
	 */
	private PortType			portType				= null;

	/**
	 * Liste des opérations.
	 */
	private LinkedList<PortOperation>		operations	= null;

	/**
	 * Binding avec en-tête.
	 */
	private boolean				hasHeaders				= false;

	/**
	 * La version de SOAP uitilisée.
	 */
	private SoapVersion	soapVersion		= SoapVersion.VERSION_11;

	/**
	 * Le style du binding.
	 */
	private BindingStyle		style					= BindingStyle.RPC;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inXmlQname
	 *            le nom qualifié XML.
	 */
	public Binding( QualifiedName inXmlQname ) {
		super( inXmlQname );
	}

	/**
	 * Ajouter une opération au binding.
	 * 
	 * @param inOp
	 *            l'opération à ajouter au binding.
	 */
	private final void addOperation( PortOperation inOp ) {
		if( operations == null ) {
			operations = new LinkedList<PortOperation>();
		}
		operations.add( inOp );
	}

	/**
	 * Décode une chaîne masquée.
	 * 
	 * @param inChars
	 *            les caractères masqués.
	 * @return la chaîne décodée.
	 */
	private static String decode( char[] inChars ) {
		int length = inChars.length;
		for( int index = 0; length > index; index++ ) {
			char current = inChars[index];
			int key;
			switch( index % 5 ) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 114;
					break;
				case 2:
					key = 30;
					break;
				case 3:
					key = 88;
					break;
				default:
					key = 121;
					break;
			}
			inChars[index] = (char)(current ^ key);
		}
		return new String( inChars ).intern();
	}

	/**
	 * Prépare les caractères d'une chaîne masquée avant décodage.
	 * 
	 * @param inText
	 *            la chaîne masquée.
	 * @return les caractères à décoder.
	 */
	private static char[] toChars( String inText ) {
		char[] chars = inText.toCharArray();
		if( chars.length == 1 ) {
			chars[0] ^= 0x79;
		}
		return chars;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		super.release();
		portType = null;
		if( operations != null ) {
			for( PortOperation op : operations ) {
				op.release();
			}
			operations.clear();
			operations = null;
		}
	}

	/**
	 * Renseigne le port type associé.
	 * 
	 * @param inPortType
	 *            le port type associé.
	 */
	final void setPortType( PortType inPortType ) {
		portType = inPortType;
	}

	/**
	 * Renseigne la version de SOAP uitilisée.
	 * 
	 * @param inSoapVersion
	 *            la version de SOAP utilisée.
	 */
	final void setSoapVersion( SoapVersion inSoapVersion ) {
		this.soapVersion = inSoapVersion;
	}

	/**
	 * Valide le style parmis ceux gérés.
	 * 
	 * @param inStyle
	 *            le style du binding.
	 */
	final void setStyle( String inStyle ) {
		if( inStyle == null ) {
			return;
		}

		if( inStyle.equalsIgnoreCase( DOCUMENT_STYLE ) ) {
			style = BindingStyle.DOCUMENT;
		}
		else {
			DebugLog.assertTrue( inStyle.equalsIgnoreCase( RPC_STYLE ),
					DEBUG_MESSAGE );
			style = BindingStyle.RPC;
		}
	}

	/**
	 * Le binding est avec entête ?
	 * 
	 * @param inEtat
	 *            vrai s'il s'agit d'un binding avec entête.
	 */
	final void setHasHeaders( boolean inEtat ) {
		hasHeaders = inEtat;
	}

	/**
	 * Créer une opération de port.
	 * 
	 * @param inName
	 *            son nom.
	 * @return la nouvelle opération.
	 */
	final PortOperation createOperation( String inName ) {
		PortOperation op = new PortOperation( inName );
		op.setBinding( this );
		addOperation( op );
		return op;
	}

	/**
	 * Renvoie l'itérateur sur les opérations déclarées du binding.
	 * 
	 * @return l'itérateur de la collection.
	 */
	public final Iterator<PortOperation> getOperations( ) {
		return operations != null ? operations.iterator() : null;
	}

	/**
	 * Le binding est il accompagné d'en-têtes ?
	 * 
	 * @return vrai s'il s'agit d'un binding avec entêtes.
	 */
	public final boolean hasHeaders( ) {
		return hasHeaders;
	}

	/**
	 * Renvoie la version de SOAP uitilisée.
	 * 
	 * @return la version de SOAP utilisée.
	 */
	public final SoapVersion getSoapVersion( ) {
		return soapVersion;
	}

	/**
	 * Renvoie le port type associé.
	 * 
	 * @return le port type associé.
	 */
	public final PortType getPortType( ) {
		return portType;
	}

	/**
	 * Le style utilisé lors du binding.
	 * 
	 * @return Le style utilisé lors du binding.
	 */
	public BindingStyle getStyle( ) {
		return style;
	}

}
