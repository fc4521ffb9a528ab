package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implémentation d'une opération de port WSDL.
 */
public class PortOperation implements WsComponent {

	/**
	 * Chaînes utilisées pour la lecture du style.
	 */
	private final static String[]	STYLE_NAMES	= {decode( toChars( "" ) ), //$NON-NLS-1$
										decode( toChars( "" ) ), //$NON-NLS-1$
										decode( toChars( "" ) )
												//$NON-NLS-1$
										};

	/**
	 * Référence sur l'opération.
	 */
	private Operation				operation	= null;

	/**
	 * Le binding propriétaire.
	 */
	private Binding					binding		= null;

	/**
	 * Son nom.
	 */
	private String					name		= ""; //$NON-NLS-1$

	/**
	 * SOAP Action.
	 */
	private String 					soapAction = null;
	
	/**
	 * Message d'entrée.
	 */
	private InputBinding			input		= null;

	/**
	 * Message de sortie.
	 */
	private OutputBinding			output		= null;

	/**
	 * Liste des messages d'erreur.
	 */
	private LinkedList<Fault>		faults		= null;

	/**
	 * Le style.
	 */
	private BindingStyle			style		= null;

	/**
	 * Constructeur par défaut.
	 * 
	 * @param inName
	 *            son nom.
	 */
	public PortOperation( String inName ) {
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
					key = 79;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 33;
					break;
				case 3:
					key = 41;
					break;
				default:
					key = 57;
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
			chars[0] ^= 0x39;
		}
		return chars;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release( ) {
		operation = null;
		name = null;
		if( input != null ) {
			input.release();
			input = null;
		}
		if( output != null ) {
			output.release();
			output = null;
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
	 * Renseigne l'opération.
	 * 
	 * @param inOperation
	 *            l'opération.
	 */
	final void setOperation( Operation inOperation ) {
		operation = inOperation;
	}

	/**
	 * Renseigne le binding parent.
	 * 
	 * @param inBinding
	 *            le binding parent.
	 */
	final void setBinding( Binding inBinding ) {
		binding = inBinding;
	}

	/**
	 * Renseigne le message d'entrée.
	 * 
	 * @param inInput
	 *            le message d'entrée.
	 */
	final void setInput( InputBinding inInput ) {
		this.input = inInput;
	}

	/**
	 * Renseigne le message de sortie.
	 * 
	 * @param inOutput
	 *            le message de sortie.
	 */
	final void setOutput( OutputBinding inOutput ) {
		output = inOutput;
	}

	/**
	 * Renseigne le style.
	 * 
	 * @param inStyle
	 *            le style.
	 */
	final void setStyle( String inStyle ) {
		if( inStyle == null ) {
			return;
		}
		if( inStyle != null && inStyle.equalsIgnoreCase( STYLE_NAMES[0] ) ) {
			style = BindingStyle.DOCUMENT;
		}
		else {
			DebugLog.assertTrue( inStyle.equalsIgnoreCase( STYLE_NAMES[2] ),
					STYLE_NAMES[1] );
			style = BindingStyle.RPC;
		}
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
	 * {@inheritDoc}
	 */
	@Override
	public WsdlDocument getDocument( ) {
		return operation != null ? operation.getDocument() : null;
	}

	/**
	 * Renseigne l'action SOAP.
	 * 
	 * @param inSoapAction
	 *            l'action SOAP.
	 */
	final void setSoapAction( String inSoapAction ) {
		this.soapAction = inSoapAction;
	}
	
	/**
	 * Le style utilisé lors du binding.
	 * 
	 * @return Le style utilisé lors du binding.
	 */
	public BindingStyle getStyle( ) {

		if( style != null ) {
			return style;
		}

		return binding.getStyle();
	}

	/**
	 * Son binding parent.
	 * 
	 * @return le binding parent.
	 */
	public final Binding getBinding( ) {
		return binding;
	}

	/**
	 * Son message d'entrée.
	 * 
	 * @return message d'entrée.
	 */
	public final InputBinding getInput( ) {
		return input;
	}

	/**
	 * Nom de l'opération.
	 * 
	 * @return de l'opération.
	 */
	public final String getName( ) {
		return name;
	}

	/**
	 * Renvoie l'action SOAP.
	 * 
	 * @return l'action SOAP.
	 */
	public final String getSoapAction( ) {
		return soapAction;
	}
	
	/**
	 * Son message de sortie.
	 * 
	 * @return message de sortie.
	 */
	public final OutputBinding getOutput( ) {
		return output;
	}

	/**
	 * Renvoie l'opération associée.
	 * 
	 * @return l'opération associée.
	 */
	public final Operation getOperation( ) {
		return operation;
	}

}
