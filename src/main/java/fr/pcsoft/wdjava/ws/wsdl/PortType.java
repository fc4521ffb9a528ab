package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.LinkedList;

/**
 * Représente un port type.
 */
public class PortType extends XmlBackedElement {

	/**
	 * Liste des opérations : plusieurs peuvent porter le même nom.
	 */
	private LinkedList<Operation>	operations		= null;

	/**
	 * PortType dont toutes les opérations sont définies ?
	 */
	private boolean					complete		= false;
	
	/**
	 * Constructeur par défaut.
	 * 
	 * @param inXmlQname
	 *            le nom qualifié XML.
	 */
	public PortType( QualifiedName inXmlQname ) {
		super( inXmlQname );
	}

	/**
	 * Ajouter une opération au port type.
	 * 
	 * @param inOp
	 *            l'opération à ajouter au port type.
	 */
	private final void putOperation( Operation inOp ) {
		if( operations == null ) {
			operations = new LinkedList<Operation>();
		}
		operations.add( inOp );
	}

	/**
	 * Créer une opération et l'ajouter au port type.
	 * 
	 * @param inName
	 *            son nom.
	 * @return la nouvelle opération.
	 */
	final Operation createOperation( String inName ) {
		Operation op = new Operation( inName );
		op.setPortType( this );
		putOperation( op );
		return op;
	}

	/**
	 * Renvoie l'opération qui possède le nom et les messages indiqués.
	 * 
	 * @param inFilter
	 *            le nom de l'opération.
	 * @param inInput
	 *            le message d'entrée ou null.
	 * @param inOutput
	 *            le message de sortie ou null.
	 * @return la définition de l'opération ou null.
	 */
	public Operation findOperation( String inFilter, InputSide inInput, OutputSide inOutput ) {
		if( operations == null ) {
			return null;
		}

		for( Operation op : operations ) {
			if( op.getName().equals( inFilter ) ) {
				if( inInput != null ) {
					Input inputMsg = op.getInput();
					if( inputMsg == null || !inInput.getName().equals( inputMsg.getName() ) &&
							(!inputMsg.getName().equals( "" ) || !inInput.getName().equals( op.getRequestName() )) ) {
						continue;
					}
				}
				if( inOutput != null ) {
					Output outputMsg = op.getOutput();
					if( outputMsg == null || !inOutput.getName().equals( outputMsg.getName() ) &&
							(!outputMsg.getName().equals( "" ) || !inOutput.getName().equals( op.getResponseName() )) ) {
						continue;
					}
				}
				return op;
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
		if( operations != null ) {
			for( Operation op : operations ) {
				op.release();
			}
			operations.clear();
			operations = null;
		}
	}

	/**
	 * Le PortType est-il complet ?
	 * 
	 * @return vrai pour un PortType complet, faux sinon.
	 */
	public final boolean isComplete( ) {
		return complete;
	}

	/**
	 * Renseigne l'état de complétude de la définition.
	 * 
	 * @param inEtat
	 *            vrai pour un PortType complet, faux sinon.
	 */
	final void setComplete( boolean inEtat ) {
		complete = inEtat;
	}

}
