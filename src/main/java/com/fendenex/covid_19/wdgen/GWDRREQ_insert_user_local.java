/*
 * Describes one parameterized insert into the compte_local table for the query layer.
 * getCodeSQLOriginal gives the SQL text with seven {ParamX#n} placeholders, getNomLogique gives
 * the name the query is known by, and initArbre gives the same statement as a tree of clause
 * objects. The tree and the text must list the same seven columns in the same order. The parameter
 * names in the tree must match the placeholder names without their #n suffix. getNomFichier and
 * getAliasFichier name the one table the query writes to.
 */
package com.fendenex.covid_19.wdgen;

/**
 * IHM REQUEST :
 * INSERT INTO compte_local (  nom_user,
			 email_user,
			 num_tel_user,
			 ville_user,
			 imei_user,
			 qrcode_user,
			 monID ) VALUES (  {Paramnom_user#0},
			 {Paramemail_user#1},
			 {Paramnum_tel_user#2},
			 {Paramville_user#3},
			 {Paramimei_user#4},
			 {Paramqrcode_user#5},
			 {ParammonID#6}  )
 */
public class GWDRREQ_insert_user_local extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR {
	
	/**
	 * The #n suffix on each placeholder is its zero-based position, 0 to 6, in the VALUES list.
	 * IDcompte_local and nouv_compte, which the select query on this table reads, are not set by
	 * this statement.
	 */
	public String getCodeSQLOriginal() {
		return " INSERT INTO compte_local (  nom_user,\t email_user,\t num_tel_user,\t ville_user,\t imei_user,\t qrcode_user,\t monID ) VALUES (  {Paramnom_user#0},\t {Paramemail_user#1},\t {Paramnum_tel_user#2},\t {Paramville_user#3},\t {Paramimei_user#4},\t {Paramqrcode_user#5},\t {ParammonID#6}  )";
	}
	
	public String getNomLogique() {
		return "REQ_insert_user_local";
	}
	
	/**
	 * Builds one Set clause holding seven column/parameter pairs, then a Requete of kind 4 holding
	 * the table clause followed by the Set. A fresh tree is built on every call, so nothing is
	 * shared between callers.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException {
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fichier;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete requete;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Set set;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rubrique;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre parametre;
		
		// Each block below adds a column, then its parameter, so the Set holds 14 elements: a
		// column at each even index and its value at the next odd one. Keep this order, since it
		// mirrors the column/value pairing of the SQL text.
		set = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Set();
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		// Unlike the select queries of this package, the column name here carries the
		// compte_local. prefix, while the alias is the bare column name.
		rubrique.setNom("compte_local.nom_user");
		rubrique.setAlias("nom_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		// Matches {Paramnom_user#0} in the SQL text without its position suffix, so renaming one
		// means renaming the other.
		parametre.setNom("Paramnom_user");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("compte_local.email_user");
		rubrique.setAlias("email_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramemail_user");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("compte_local.num_tel_user");
		rubrique.setAlias("num_tel_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramnum_tel_user");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("compte_local.ville_user");
		rubrique.setAlias("ville_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramville_user");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("compte_local.imei_user");
		rubrique.setAlias("imei_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramimei_user");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("compte_local.qrcode_user");
		rubrique.setAlias("qrcode_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramqrcode_user");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		// monID is the seventh and last pair, matching placeholder #6.
		rubrique.setNom("compte_local.monID");
		rubrique.setAlias("monID");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("ParammonID");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		
		// The target table is added to the Requete before the Set clause.
		fichier = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fichier.setNom("compte_local");
		fichier.setAlias("compte_local");
		
		// Kind 4 is the code this insert uses; the select queries of this package pass 1.
		requete = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(4);
		requete.ajouterClause(fichier);
		
		requete.ajouterClause(set);
		
		return requete;
	}
	
	/**
	 * Only index 0 is known, since the query touches one table. Any other index, negative
	 * included, falls to default and returns null.
	 */
	public String getNomFichier(int _i) {
		String sRet = null;
		switch (_i) {
			case 0 :
				sRet = "compte_local";
				break;
			default :
				break;
		}
		return sRet;
	}
	
	/**
	 * Same mapping as getNomFichier, because the table alias equals its name.
	 */
	public String getAliasFichier(int _i) {
		String sRet = null;
		switch (_i) {
			case 0 :
				sRet = "compte_local";
				break;
			default :
				break;
		}
		return sRet;
	}
}
