/*
 * Base of the project. Each constructed instance becomes the current project and captures the
 * application context of that moment. Subclasses register their queries, and getRequete finds them
 * by logical name. init holds the startup code.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.util.ArrayList;
import java.util.List;

/**
 * Projet WL : il appartient à l'application Android en cours et connaît ses requêtes.
 */
public abstract class WDProjet implements IWDEnsembleElement {

	private static WDProjet courant = null;

	/**
	 * Captured at construction, so isApplicationCourante can compare it with the context
	 * ApplicationManager holds later.
	 */
	private final Context context = ApplicationManager.getInstance().getContext();

	private final List<WDDescRequeteWDR> requetes = new ArrayList<>();

	protected WDProjet() {
		// The last project constructed replaces any earlier one as the current project.
		courant = this;
	}

	public static WDProjet getProjetCourant() {
		return courant;
	}

	/**
	 * Un projet créé pour une autre application (une précédente) ne sert plus.
	 */
	protected boolean isApplicationCourante() {
		return context == ApplicationManager.getInstance().getContext();
	}

	protected void ajouterRequete(WDDescRequeteWDR requete) {
		requetes.add(requete);
	}

	/**
	 * La requête dont le nom logique est donné, sans casse ni accent.
	 */
	public WDDescRequeteWDR getRequete(String nom) {
		for (WDDescRequeteWDR requete : requetes) {
			// Both sides are normalised, so "Clients" matches "clients" and "Été" matches "ete".
			// The first registered match wins, and null means no query has that name.
			if (WDDescRequeteWDR.sansCasseNiAccent(requete.getNomLogique()).equals(WDDescRequeteWDR.sansCasseNiAccent(nom))) {
				return requete;
			}
		}
		return null;
	}

	/**
	 * Code d'initialisation du projet, exécuté au lancement sur le fil de travail.
	 */
	public abstract void init();
}
