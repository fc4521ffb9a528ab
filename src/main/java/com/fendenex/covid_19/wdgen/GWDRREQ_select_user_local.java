/*
 * Describes a query that reads all nine columns listed in its SQL text from every row of
 * compte_local. These include IDcompte_local and nouv_compte, which the insert query of this
 * package does not set. getCodeSQLOriginal returns the text, getNomLogique the name it is called
 * by, and initArbre the matching clause tree. The columns in the tree follow the order of the
 * text, so the Nth Rubrique matches the Nth selected item. getNomFichier and getAliasFichier name
 * the one table read.
 */
package com.fendenex.covid_19.wdgen;

/**
 * IHM REQUEST :
 * SELECT  compte_local.IDcompte_local AS IDcompte_local,
			 compte_local.nom_user AS nom_user,
			 compte_local.email_user AS email_user,
			 compte_local.num_tel_user AS num_tel_user,
			 compte_local.ville_user AS ville_user,
			 compte_local.imei_user AS imei_user,
			 compte_local.qrcode_user AS qrcode_user,
			 compte_local.nouv_compte AS nouv_compte,
			 compte_local.monID AS monID  FROM  compte_local
 */
public class GWDRREQ_select_user_local extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR {
	
	/**
	 * With no WHERE clause, the result holds as many rows as compte_local does.
	 */
	public String getCodeSQLOriginal() {
		return " SELECT  compte_local.IDcompte_local AS IDcompte_local,\t compte_local.nom_user AS nom_user,\t compte_local.email_user AS email_user,\t compte_local.num_tel_user AS num_tel_user,\t compte_local.ville_user AS ville_user,\t compte_local.imei_user AS imei_user,\t compte_local.qrcode_user AS qrcode_user,\t compte_local.nouv_compte AS nouv_compte,\t compte_local.monID AS monID  FROM  compte_local";
	}
	
	public String getNomLogique() {
		return "REQ_select_user_local";
	}
	
	/**
	 * Builds a new tree on each call from three clauses added to a Requete of kind 1: Select, then
	 * From, then Limit.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException {
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fichier;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete requete;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select select;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rubrique;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From from;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit limit;
		
		select = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		// Select type 1, as in the other select queries.
		select.setType(1);
		
		// IDcompte_local comes first, matching the SQL text; it is one of the two columns the
		// insert query does not write.
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDcompte_local");
		rubrique.setAlias("IDcompte_local");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("nom_user");
		rubrique.setAlias("nom_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("email_user");
		rubrique.setAlias("email_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("num_tel_user");
		rubrique.setAlias("num_tel_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("ville_user");
		rubrique.setAlias("ville_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("imei_user");
		rubrique.setAlias("imei_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("qrcode_user");
		rubrique.setAlias("qrcode_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		// nouv_compte is read here but is not among the seven columns set by the insert query.
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("nouv_compte");
		rubrique.setAlias("nouv_compte");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("monID");
		rubrique.setAlias("monID");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		// compte_local is both the table name and its alias, which getNomFichier and
		// getAliasFichier also return.
		from = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fichier = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fichier.setNom("compte_local");
		fichier.setAlias("compte_local");
		
		from.ajouterElement(fichier);
		
		requete = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		requete.ajouterClause(select);
		
		requete.ajouterClause(from);
		
		// All three Limit settings are 0, matching the other select queries, even though the SQL
		// text has no LIMIT.
		limit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		
		requete.ajouterClause(limit);
		
		return requete;
	}
	
	/**
	 * Returns compte_local for index 0 and null for any other index.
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
	 * Same as getNomFichier, since alias and name coincide.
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
