/*
 * Describes a query that reads the qrcode_user column of every row in compte_local, both as SQL
 * text from getCodeSQLOriginal and as a clause tree from initArbre. The query is known by the name
 * from getNomLogique.
 */
package com.fendenex.covid_19.wdgen;

/**
 * IHM REQUEST :
 * SELECT  compte_local.qrcode_user AS qrcode_user  FROM  compte_local
 */
public class GWDRREQ_select_qrcode extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR {
	
	public String getCodeSQLOriginal() {
		return " SELECT  compte_local.qrcode_user AS qrcode_user  FROM  compte_local";
	}
	
	public String getNomLogique() {
		return "REQ_select_qrcode";
	}
	
	/**
	 * Builds a Select with one column, a From naming compte_local and a Limit whose three settings
	 * are 0. These are added to a Requete of kind 1 in that order, and a new tree is made on each
	 * call.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException {
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fichier;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete requete;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select select;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rubrique;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From from;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit limit;
		
		select = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		select.setType(1);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("qrcode_user");
		rubrique.setAlias("qrcode_user");
		rubrique.setNomFichier("compte_local");
		rubrique.setAliasFichier("compte_local");
		select.ajouterElement(rubrique);
		
		from = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fichier = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fichier.setNom("compte_local");
		fichier.setAlias("compte_local");
		
		from.ajouterElement(fichier);
		
		requete = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		requete.ajouterClause(select);
		
		requete.ajouterClause(from);
		
		limit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		
		requete.ajouterClause(limit);
		
		return requete;
	}
	
	/**
	 * One table only: index 0 gives compte_local, and any other index returns null.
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
	 * Same result as getNomFichier, because the alias equals the table name.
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
