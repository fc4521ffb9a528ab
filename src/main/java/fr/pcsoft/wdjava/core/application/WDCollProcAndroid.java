/*
 * Base of the global procedure collections. Subclasses give the collection name, its project and
 * its ensemble. The init and fin hooks around procedure execution, declaration and termination do
 * nothing here.
 */
package fr.pcsoft.wdjava.core.application;

/**
 * Collection de procédures globales. Les procédures s'exécutent sur le fil de travail WL
 * (WDExecution), qui n'a pas de contexte d'exécution à ouvrir ou à fermer.
 */
public abstract class WDCollProcAndroid {

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected abstract String getNomCollection();

	protected void initExecProcGlobale(String nom) {
	}

	protected static void finExecProcGlobale() {
	}

	protected void initDeclarationCollection() {
	}

	protected static void finDeclarationCollection() {
	}

	protected void initTerminaisonCollection() {
	}

	protected static void finTerminaisonCollection() {
	}
}
