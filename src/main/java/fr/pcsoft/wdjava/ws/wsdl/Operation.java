package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ws.wsdl.schema.BuiltinTypes;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaGlobalElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.VoidType;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Représente une opération d'un port type WSDL.
 */
public class Operation implements WsComponent {

	/**
	 * Texte associé à l'assertion de debug lorsqu'un élément n'est pas trouvé.
	 */
	private static final String	DEBUG_ASSERT_TEXT	= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Suffixe ajouté au nom de l'opération afin de créer le nom du message de requête (style
	 * DOCUMENT ou RPC).
	 */
	private static final String	SUFFIX_INPUT		= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Suffixe ajouté au nom de l'opération afin de créer le nom du message de réponse (style
	 * RPC).
	 */
	private static final String	SUFFIX_OUTPUT		= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Suffixe ajouté au nom de l'opération afin de créer le nom du message de réponse (style
	 * DOCUMENT).
	 */
	private static final String	SUFFIX_OUTPUT_DOCUMENT	= decode( toChars( "" ) ); //$NON-NLS-1$

	/**
	 * Description vide par défaut.
	 */
	private static final Parts	EMPTY_PARTS			= new Parts( 0 );

	/**
	 * Port type propriétaire de l'opération.
	 */
	private PortType			portType			= null;

	/**
	 * Nom de l'opération.
	 */
	private String				name				= ""; //$NON-NLS-1$

	/**
	 * Le style de l'opération.
	 */
	private OperationStyle		style				= OperationStyle.NONE;

	/**
	 * Le message d'entrée de l'opération.
	 */
	private Input				input				= null;

	/**
	 * Le message de sortie de l'opération.
	 */
	private Output				output				= null;

	/**
	 * Collection de paramètres.
	 */
	private LinkedList<Parameter>	parameters			= null;

	/**
	 * Action SOAP de l'opération.
	 */
	private String				soapAction			= null;

	/**
	 * L'opération est elle dotée d'un mécanisme d'enveloppe ?
	 */
	private boolean				wrapped				= false;

	/**
	 * Le message d'entrée géré sous forme de description de paramètres.
	 */
	private Parts				parts				= null;

	/**
	 * Le message de sortie géré sous forme de définition de type.
	 */
	private Object				result				= null;

	/**
	 * Les messages d'erreur.
	 */
	private LinkedList<Fault>	faults				= null;

	/**
	 * L'ordre des paramètres.
	 */
	private String				parameterOrder		= null;

	/**
	 * L'opération n'est encore connue que par une référence ?
	 */
	private boolean				undefined			= false;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            le nom.
	 */
	public Operation( String inName ) {
		this.name = inName == null ? "" : inName; //$NON-NLS-1$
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
					key = 121;
					break;
				case 1:
					key = 119;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 16;
					break;
				default:
					key = 97;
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
			chars[0] ^= 0x61;
		}
		return chars;
	}

	@Override
	public void release( ) {
		portType = null;
		name = null;
		if( input != null ) {
			input.release();
			input = null;
		}
		if( output != null ) {
			output.release();
			output = null;
		}
		if( parameters != null ) {
			for( Parameter parameter : parameters ) {
				parameter.release();
			}
			parameters.clear();
			parameters = null;
		}
		if( faults != null ) {
			for( Fault fault : faults ) {
				fault.release();
			}
			faults.clear();
			faults = null;
		}
	}

	/**
	 * Renseigne le message d'entrée.
	 * 
	 * @param inInput
	 *            le message d'entrée.
	 */
	final void setInput( Input inInput ) {
		input = inInput;
	}

	/**
	 * Renseigne le message de sortie.
	 * 
	 * @param inOutput
	 *            le message de sortie.
	 */
	final void setOutput( Output inOutput ) {
		output = inOutput;
	}

	/**
	 * Renseigne le propriétaire.
	 * 
	 * @param inPortType
	 *            le propriétaire.
	 */
	final void setPortType( PortType inPortType ) {
		portType = inPortType;
	}

	/**
	 * Renseigne le style.
	 * 
	 * @param inStyle
	 *            le style.
	 */
	final void setStyle( OperationStyle inStyle ) {
		style = inStyle;
	}

	/**
	 * Renseigne l'action SOAP.
	 * 
	 * @param inSoapAction
	 *            l'action SOAP.
	 */
	final void setSoapAction( String inSoapAction ) {
		soapAction = inSoapAction;
	}

	/**
	 * Renseigne les paramètres de l'opération.
	 * 
	 * @param inParameters
	 *            les paramètres.
	 */
	final void setParameters( Collection<Parameter> inParameters ) {
		parameters = new LinkedList<Parameter>( inParameters );
	}

	/**
	 * Renseigne s'il s'agit d'une opération avec enveloppe.
	 * 
	 * @param inWrapped
	 *            vrai s'il s'agit d'une opération avec enveloppe.
	 */
	final void setWrapped( boolean inWrapped ) {
		wrapped = inWrapped;
	}

	/**
	 * Renseigne la liste des messages d'erreur.
	 * 
	 * @param inFaults
	 *            la liste des messages d'erreur.
	 */
	final void setFaults( Collection<Fault> inFaults ) {
		faults = new LinkedList<Fault>( inFaults );
	}

	/**
	 * Renseigne l'ordre des paramètres.
	 * 
	 * @param inParameterOrder
	 *            les noms des parties, séparés par des espaces.
	 */
	final void setParameterOrder( String inParameterOrder ) {
		parameterOrder = inParameterOrder;
	}

	/**
	 * Indique si l'opération n'est encore connue que par une référence.
	 * 
	 * @param inEtat
	 *            vrai tant que sa définition n'a pas été lue.
	 */
	final void setUndefined( boolean inEtat ) {
		undefined = inEtat;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public WsdlDocument getDocument( ) {
		return portType != null ? portType.getDocument() : null;
	}

	/**
	 * Renvoie le style.
	 * 
	 * @return le style.
	 */
	public final OperationStyle getStyle( ) {
		return style;
	}

	/**
	 * Renvoie le message de sortie.
	 * 
	 * @return le message de sortie.
	 */
	public final Output getOutput( ) {
		return output;
	}

	/**
	 * Renvoie le définition du résultat de l'opération.<br>
	 * Il s'agit de la première partie du corps de message.
	 * 
	 * @return la définition.
	 */
	public final Object getResult( ) {

		if( result != null ) {
			return result;
		}

		Output out = getOutput();
		if( out != null ) {
			Message msgParent = out.getParent();
			if( msgParent != null ) {

				Object objType = null;

				Part part = msgParent.getPart( 0 );

				if( part != null ) {

					QualifiedName partType = part.getQName();

					if( BuiltinTypes.isBuiltinType( partType ) ) {
						objType = BuiltinTypes.getBuiltinType( partType.getLocalName() );
					}
					else {
						objType = getDocument().resolveElement( partType );
						DebugLog.assertTrue( objType != null, DEBUG_ASSERT_TEXT );
					}

					return (result = objType);
				}

			}
		}

		return (result = VoidType.INSTANCE);
	}

	/**
	 * Renvoie le nom de l'opération.
	 * 
	 * @return le nom de l'opération.
	 */
	public final String getName( ) {
		return name;
	}

	/**
	 * Renvoie le cas échéant la composition du message d'entrée.
	 * 
	 * @return la composition du message.
	 */
	public final Parts getParts( ) {

		if( this.parts != null ) {
			return this.parts;
		}

		Input in = getInput();
		if( in != null ) {

			Message msgParent = in.getParent();
			if( msgParent != null && msgParent.getPartCount() > 0 ) {

				Part part;

				Parts parts = new Parts( msgParent.getPartCount() );
				int i = 0;

				QualifiedName partType;

				for( Iterator<Part> listPart = msgParent.getParts(); listPart.hasNext(); ) {

					part = listPart.next();

					partType = part.getQName();

					if( BuiltinTypes.isBuiltinType( partType ) ) {
						parts.names[i] = part.getName();
						parts.values[i++] = BuiltinTypes.getBuiltinType( partType.getLocalName() );
					}
					else {

						SchemaElement element = getDocument().resolveElement( partType );
						DebugLog.assertTrue( element != null, DEBUG_ASSERT_TEXT );
						if( element == null ) {
							continue;
						}

						parts.names[i] = element instanceof SchemaGlobalElement ? element.getName() : part.getName();
						parts.values[i] = element.getType();

						i++;
					}
				}

				this.parts = parts;
			}
			else {
				this.parts = EMPTY_PARTS;
			}
		}
		else
			this.parts = EMPTY_PARTS;

		return this.parts;
	}

	/**
	 * Renvoie le port type propriétaire de l'opération.
	 * 
	 * @return le port type propriétaire de l'opération.
	 */
	public final PortType getPortType( ) {
		return portType;
	}

	/**
	 * Indique si l'opération possède ou non un mécanisme d'enveloppe.
	 * 
	 * @return vrai s'il s'agit d'une opération complexe avec enveloppe.
	 */
	public final boolean isWrapped( ) {
		return wrapped;
	}

	/**
	 * Renvoie le message d'entrée.
	 * 
	 * @return le message d'entrée.
	 */
	public final Input getInput( ) {
		return input;
	}

	/**
	 * Renvoie le nom du message de requête le cas échéant.
	 * 
	 * @return le nom du message de requête.
	 */
	final String getRequestName( ) {
		switch( style ) {
			case DOCUMENT:
			case RPC:
				return new StringBuilder( name ).append( SUFFIX_INPUT ).toString();
			default:
				return name;
		}
	}

	/**
	 * Renvoie le nom du message de réponse le cas échant.
	 * 
	 * @return le nom du message de réponse.
	 */
	final String getResponseName( ) {
		switch( style ) {
			case DOCUMENT:
				return new StringBuilder( name ).append( SUFFIX_OUTPUT_DOCUMENT ).toString();
			case RPC:
				return new StringBuilder( name ).append( SUFFIX_OUTPUT ).toString();
			default:
				return name;
		}
	}

}
