/*
 * Describes a query and buffers its last result. Subclasses give the SQL text, the logical name,
 * the file names and aliases, and build the Noeud tree. setResultat copies every cursor row into
 * memory as strings and closes the cursor. lirePremier, lireSuivant and isEnDehors then walk that
 * copy, and getRubriqueSansCasseNiAccent reads columns of the current record by normalised name.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Requête de l'analyse : son code SQL, son arbre, et le résultat de sa dernière exécution, lu
 * enregistrement par enregistrement.
 */
public abstract class WDDescRequeteWDR {

	/**
	 * Noeud de l'arbre d'une requête : clause, fichier, rubrique ou paramètre.
	 */
	public static class Noeud {
		/**
		 * Child nodes in insertion order. Requete stores its clauses here.
		 */
		private final List<Noeud> elements = new ArrayList<>();
		private String nom, alias, nomFichier, aliasFichier;
		private int type, nbEnregs, offset;

		public void setNom(String nom) {
			this.nom = nom;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}

		public void setNomFichier(String nomFichier) {
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String aliasFichier) {
			this.aliasFichier = aliasFichier;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setNbEnregs(int nbEnregs) {
			this.nbEnregs = nbEnregs;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public void ajouterElement(Noeud element) {
			elements.add(element);
		}
	}

	/**
	 * Root of a query tree. Its type is fixed at construction, and its clauses are its children.
	 */
	public static class Requete extends Noeud {
		public Requete(int type) {
			setType(type);
		}

		public void ajouterClause(Noeud clause) {
			ajouterElement(clause);
		}
	}

	public static class Fichier extends Noeud {
	}

	public static class Set extends Noeud {
	}

	public static class Select extends Noeud {
	}

	public static class From extends Noeud {
	}

	public static class Limit extends Noeud {
	}

	public static class Rubrique extends Noeud {
	}

	public static class Parametre extends Noeud {
	}

	/**
	 * Empty until the first setResultat, so a column lookup before then raises the unknown-column
	 * error.
	 */
	private String[] colonnes = new String[0];
	private final List<String[]> lignes = new ArrayList<>();
	/**
	 * Index of the current row in lignes. It reaches lignes.size() once reading passes the last
	 * row.
	 */
	private int position = 0;
	// enregistrement en cours : le dernier lu reste après la fin du parcours
	private String[] enregistrement = null;

	public abstract String getCodeSQLOriginal();

	public abstract String getNomLogique();

	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getNomFichier(int indice);

	public abstract String getAliasFichier(int indice);

	/**
	 * Le nom en minuscules et sans accents.
	 */
	public static String sansCasseNiAccent(String nom) {
		// NFD splits each accented letter into a base letter plus a combining mark. The marks are
		// removed, and the result is lower-cased with the root locale so it does not depend on the
		// device language: "Été" gives "ete".
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
	}

	/**
	 * Garde les lignes du résultat, puis se place avant la première.
	 */
	public void setResultat(Cursor curseur) {
		colonnes = curseur.getColumnNames();
		// Rows of the previous result are dropped, not merged.
		lignes.clear();
		while (curseur.moveToNext()) {
			String[] ligne = new String[colonnes.length];
			for (int i = 0; i < colonnes.length; i++) {
				// SQL NULL is stored as an empty string, so it cannot be told apart from an empty
				// value.
				ligne[i] = curseur.isNull(i) ? "" : curseur.getString(i);
			}
			lignes.add(ligne);
		}
		// The cursor is closed once every row is copied, so the caller must not use it afterwards.
		curseur.close();
		// There is no current record until lirePremier, so column reads give empty strings.
		enregistrement = null;
	}

	public void lirePremier() {
		position = 0;
		// On an empty result there is no record, and isEnDehors is true because 0 >= 0.
		enregistrement = lignes.isEmpty() ? null : lignes.get(0);
	}

	public void lireSuivant() {
		position++;
		// With 2 rows, lirePremier followed by two lireSuivant calls leaves position at 2, so
		// isEnDehors is true while row 2 can still be read.
		if (position < lignes.size()) {
			enregistrement = lignes.get(position);
		}
	}

	public boolean isEnDehors() {
		return position >= lignes.size();
	}

	public int getNbEnr() {
		return lignes.size();
	}

	/**
	 * Valeur de la rubrique (sans casse ni accent) dans l'enregistrement en cours ; vide sans
	 * enregistrement ; une rubrique inconnue est une erreur.
	 */
	public WDObjet getRubriqueSansCasseNiAccent(String nom) {
		for (int i = 0; i < colonnes.length; i++) {
			// The first column whose normalised name matches wins. With no current record, the
			// value is empty.
			if (sansCasseNiAccent(colonnes[i]).equals(sansCasseNiAccent(nom))) {
				return new WDChaine(enregistrement == null ? "" : enregistrement[i]);
			}
		}
		// raiseError always throws, so the null return is never reached.
		WDErreurManager.raiseError(0, new String[]{"Rubrique " + nom + " inconnue dans " + getNomLogique()});
		return null;
	}
}
