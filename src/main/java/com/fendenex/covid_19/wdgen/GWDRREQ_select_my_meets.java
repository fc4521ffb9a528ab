/*
 * Describes a read of every row of the meeting table, returning seven columns under aliases equal
 * to their names. getCodeSQLOriginal holds the SQL text, getNomLogique the name the query is known
 * by, and initArbre rebuilds the same statement as a tree of Select, From and Limit clauses. The
 * text has no WHERE clause, so no rows are filtered out. getNomFichier and getAliasFichier map
 * index 0 to the single table.
 */
package com.fendenex.covid_19.wdgen;

/**
 * IHM REQUEST :
 * SELECT  meeting.IDmeeting AS IDmeeting,
			 meeting.date_heure_meeting AS date_heure_meeting,
			 meeting.device_meeted AS device_meeted,
			 meeting.latitude_meeting AS latitude_meeting,
			 meeting.longitude_meeting AS longitude_meeting,
			 meeting.qrcode_meeted AS qrcode_meeted,
			 meeting.name_user_meeted AS name_user_meeted  FROM  meeting
 */
public class GWDRREQ_select_my_meets extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR {
	
	public String getCodeSQLOriginal() {
		return " SELECT  meeting.IDmeeting AS IDmeeting,\t meeting.date_heure_meeting AS date_heure_meeting,\t meeting.device_meeted AS device_meeted,\t meeting.latitude_meeting AS latitude_meeting,\t meeting.longitude_meeting AS longitude_meeting,\t meeting.qrcode_meeted AS qrcode_meeted,\t meeting.name_user_meeted AS name_user_meeted  FROM  meeting";
	}
	
	public String getNomLogique() {
		return "REQ_select_my_meets";
	}
	
	/**
	 * Builds a fresh tree on each call. The Select is filled first, then the From; both are added
	 * to a Requete of kind 1 in that order, followed by a Limit.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException {
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fichier;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete requete;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select select;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rubrique;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From from;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit limit;
		
		select = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		// Type 1 is the same code set on the Select of the other select queries here.
		select.setType(1);
		
		// Columns are added in the order of the SQL text, IDmeeting first and name_user_meeted
		// last. Names are bare, and the table is given separately by setNomFichier.
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("IDmeeting");
		rubrique.setAlias("IDmeeting");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("date_heure_meeting");
		rubrique.setAlias("date_heure_meeting");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("device_meeted");
		rubrique.setAlias("device_meeted");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("latitude_meeting");
		rubrique.setAlias("latitude_meeting");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("longitude_meeting");
		rubrique.setAlias("longitude_meeting");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("qrcode_meeted");
		rubrique.setAlias("qrcode_meeted");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		select.ajouterElement(rubrique);
		
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("name_user_meeted");
		rubrique.setAlias("name_user_meeted");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		select.ajouterElement(rubrique);
		
		// The only source table. The same name and alias also come back from getNomFichier(0) and
		// getAliasFichier(0).
		from = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		fichier = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fichier.setNom("meeting");
		fichier.setAlias("meeting");
		
		from.ajouterElement(fichier);
		
		requete = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		requete.ajouterClause(select);
		
		requete.ajouterClause(from);
		
		// Type, record count and offset are all 0, as in the other select queries. The SQL text
		// itself has no LIMIT.
		limit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		
		requete.ajouterClause(limit);
		
		return requete;
	}
	
	/**
	 * Index 0 gives meeting; every other index falls to default and returns null.
	 */
	public String getNomFichier(int _i) {
		String sRet = null;
		switch (_i) {
			case 0 :
				sRet = "meeting";
				break;
			default :
				break;
		}
		return sRet;
	}
	
	/**
	 * Mirrors getNomFichier, since alias and name are both meeting.
	 */
	public String getAliasFichier(int _i) {
		String sRet = null;
		switch (_i) {
			case 0 :
				sRet = "meeting";
				break;
			default :
				break;
		}
		return sRet;
	}
}
