package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.ws.WebServiceException;
import fr.pcsoft.wdjava.ws.wsdl.schema.BuiltinTypes;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/**
 * Modèle objet du contrat WSDL.
 */
public class WsdlDocument {

	/**
	 * Message d'erreur lors du chargement du document.
	 */
	private final static String	ERROR_FORMAT	= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Chemin d'accès au document WSDL et donc nom associé à cet objet.
	 */
	private String				location	= ""; //$NON-NLS-1$

	/**
	 * Liste des définitions exister structurant le document.
	 */
	private LinkedList<Definitions>	children	= new LinkedList<Definitions>();

	/**
	 * Constructeur par défaut.
	 */
	WsdlDocument( ) {
	}

	/**
	 * Ajoute une définition à la liste associée au document global.
	 * 
	 * @param inDefs
	 *            la définition à ajouter.
	 */
	private final void addChild( Definitions inDefs ) {
		children.add( inDefs );
	}

	/**
	 * Charge le contrat WSDL associé à une adresse donnée.
	 * 
	 * @param inUrl
	 *            l'adresse du document à parser.
	 * @return le contrat WSDL ou null en cas d'erreur.
	 */
	public final static WsdlDocument parse( String inUrl ) {
		WsdlParser parser = new WsdlParser();

		try {
			return parser.load( inUrl );
		}
		catch( WebServiceException e ) {
			WDErreurManager.raiseError( e.getErrorCode(),
					new String[]{Messages.getMessage( ERROR_FORMAT, inUrl ),
							e.getMessage()} );
			return null;
		}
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
					key = 27;
					break;
				case 1:
					key = 88;
					break;
				case 2:
					key = 6;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 107;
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
			chars[0] ^= 0x6b;
		}
		return chars;
	}

	/**
	 * Renvoie le type associé à un nom qualifié.
	 * 
	 * @param inQName
	 *            le nom qualifié du type.
	 * @return le type recherché ou null.
	 */
	public final SchemaType resolveType( QualifiedName inQName ) {

		if( BuiltinTypes.isBuiltinType( inQName ) ) {
			return BuiltinTypes.getBuiltinType( inQName.getLocalName() );
		}

		for( Definitions child : children ) {
			SchemaType resolvedType = child.getResolverChain().resolveType( inQName );
			if( resolvedType != null ) {
				return resolvedType;
			}
		}

		return null;
	}

	/**
	 * Renvoie le port type associé à un nom soit du même type soit simplifié à la méthode.
	 * 
	 * @param inQname
	 *            le nom associé au type dont on souhaite connaitre la définition ou un nom simple.
	 * @return le port type associé ou null.
	 */
	final PortType findPortType( Object inQname ) {
		for( Definitions child : children ) {
			PortType resolvedObj = child.findPortType( inQname instanceof QualifiedName ? (QualifiedName)inQname
					: new QualifiedName( child.getTargetNamespace(), inQname.toString() ) );
			if( resolvedObj != null ) {
				return resolvedObj;
			}
		}
		return null;
	}

	/**
	 * Libère l'objet.
	 */
	public void release( ) {
		location = null;
		if( children != null ) {
			for( Definitions child : children ) {
				child.release();
			}
			children.clear();
			children = null;
		}
	}

	/**
	 * Renseigne le nom de la définition.<br>
	 * Ce nom associe un nom WSDL à un chemin d'accès.
	 * 
	 * @param inLocation
	 *            cette localisation.
	 */
	public final void setLocation( String inLocation ) {
		location = inLocation;
	}

	/**
	 * Renvoie l'élément associé à un nom qualifié ou à un nom simple.
	 * 
	 * @param inQName
	 *            le nom qualifié ou le nom simple.
	 * @return l'élément recherché ou null.
	 */
	public final SchemaElement resolveElement( Object inQName ) {
		for( Definitions child : children ) {
			SchemaElement resolvedObj = child.getResolverChain().resolveElement( inQName );
			if( resolvedObj != null ) {
				return resolvedObj;
			}
		}
		return null;
	}

	/**
	 * Renvoie le message associé au nom XML indiqué.
	 * 
	 * @param inMessageQname
	 *            le nom qualifié du message.
	 * @return le message associé ou null.
	 */
	final Message findMessage( QualifiedName inMessageQname ) {
		for( Definitions child : children ) {
			Message resolvedObj = child.findMessage( inMessageQname );
			if( resolvedObj != null ) {
				return resolvedObj;
			}
		}
		return null;
	}

	/**
	 * Renvoie le nom complet associé à la définition du contrat WSDL.
	 * 
	 * @return le chemin d'accès au document.
	 */
	public final String getLocation( ) {
		return location;
	}

	/**
	 * Créer une définition rattachée à l'objet courant.
	 * 
	 * @return une définition fille.
	 */
	final Definitions createChild( ) {
		Definitions newChild = new Definitions();
		newChild.setDocument( this );
		addChild( newChild );
		return newChild;
	}

	/**
	 * Renvoie le binding associé au nom indiqué.<br>
	 * 
	 * @param inBindingName
	 *            le nom du binding ou un object dédié à son nom.
	 * @return le définition dudit binding ou null.
	 */
	final Binding findBinding( Object inBindingName ) {
		for( Definitions child : children ) {
			Binding resolvedObj = child.findBinding( inBindingName instanceof QualifiedName ? (QualifiedName)inBindingName
					: new QualifiedName( child.getTargetNamespace(), inBindingName.toString() ) );
			if( resolvedObj != null ) {
				return resolvedObj;
			}
		}
		return null;
	}

	/**
	 * Renvoie le service associé au nom indiqué.
	 * 
	 * @param inServiceName
	 *            le nom du service.
	 * @return le définition dudit service ou null.
	 */
	public final Service findService( String inServiceName ) {
		for( Definitions child : children ) {
			Service resolvedObj = child.findService( new QualifiedName( child.getTargetNamespace(),
					inServiceName ) );
			if( resolvedObj != null ) {
				return resolvedObj;
			}
		}
		return null;
	}

	/**
	 * Renvoie le message portant le nom indiqué.
	 * 
	 * @param inName
	 *            le nom du message recherché.
	 * @return le message si trouvé ou null.
	 */
	final Message findMessageByName( String inName ) {
		for( Definitions child : children ) {
			Message message = child.findMessage( new QualifiedName( child.getTargetNamespace(), inName ) );
			if( message != null ) {
				return message;
			}
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString( ) {
		return location;
	}

}
