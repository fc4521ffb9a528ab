/*
 * Describes the query that inserts one meeting row. getCodeSQLOriginal gives the SQL text with six
 * numbered placeholders. initArbre builds the matching tree: the meeting file clause, then a Set
 * that pairs each column with its parameter. getNomFichier and getAliasFichier answer for file
 * index 0 only. WDAPIHF.hExecuteRequete replaces placeholders #0 to #5 with positional '?' marks
 * and takes the n-th value of its array for each one, so callers must pass six values in column
 * order.
 */
package com.fendenex.covid_19.wdgen;

/**
 * IHM REQUEST :
 * INSERT INTO meeting (  date_heure_meeting,
			 device_meeted,
			 latitude_meeting,
			 longitude_meeting,
			 qrcode_meeted,
			 name_user_meeted ) VALUES (  {Paramdate_heure_meeting#0},
			 {Paramdevice_meeted#1},
			 {Paramlatitude_meeting#2},
			 {Paramlongitude_meeting#3},
			 {Paramqrcode_meeted#4},
			 {Paramname_user_meeted#5}  )
 */
public class GWDRREQ_insert_meeting_local extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR {
	
	/**
	 * SQL text of this insert: the six columns after IDmeeting, in the order
	 * fWD_insert_meeting_local passes its values.
	 */
	public String getCodeSQLOriginal() {
		// Each {Param...#n} carries its index n. hExecuteRequete replaces it with '?' and binds
		// parametres[n]; for example, #3 takes the fourth value as longitude_meeting. If you add
		// or reorder a column, keep these indexes and the Set built in initArbre in step.
		return " INSERT INTO meeting (  date_heure_meeting,\t device_meeted,\t latitude_meeting,\t longitude_meeting,\t qrcode_meeted,\t name_user_meeted ) VALUES (  {Paramdate_heure_meeting#0},\t {Paramdevice_meeted#1},\t {Paramlatitude_meeting#2},\t {Paramlongitude_meeting#3},\t {Paramqrcode_meeted#4},\t {Paramname_user_meeted#5}  )";
	}
	
	/**
	 * The query's logical name.
	 */
	public String getNomLogique() {
		return "REQ_insert_meeting_local";
	}
	
	/**
	 * Builds the query tree: the meeting file clause, then a Set of six column/parameter pairs.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException {
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fichier;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete requete;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Set set;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rubrique;
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre parametre;
		
		// For each of the six fields the Set receives the column and then its parameter, so
		// elements alternate: a column, then the parameter that feeds it.
		set = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Set();
		// Every column carries its qualified name, its alias and the owning file's name and alias;
		// all six belong to the meeting file.
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("meeting.date_heure_meeting");
		rubrique.setAlias("date_heure_meeting");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		// The parameter name is the placeholder's name without its #index suffix, e.g.
		// {Paramdate_heure_meeting#0} becomes Paramdate_heure_meeting.
		parametre.setNom("Paramdate_heure_meeting");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("meeting.device_meeted");
		rubrique.setAlias("device_meeted");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramdevice_meeted");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("meeting.latitude_meeting");
		rubrique.setAlias("latitude_meeting");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramlatitude_meeting");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("meeting.longitude_meeting");
		rubrique.setAlias("longitude_meeting");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramlongitude_meeting");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("meeting.qrcode_meeted");
		rubrique.setAlias("qrcode_meeted");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramqrcode_meeted");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		rubrique = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rubrique.setNom("meeting.name_user_meeted");
		rubrique.setAlias("name_user_meeted");
		rubrique.setNomFichier("meeting");
		rubrique.setAliasFichier("meeting");
		
		parametre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		parametre.setNom("Paramname_user_meeted");
		
		set.ajouterElement(rubrique);
		set.ajouterElement(parametre);
		
		// The file clause names the single table, the same one getNomFichier returns for index 0.
		fichier = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fichier.setNom("meeting");
		fichier.setAlias("meeting");
		
		requete = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(4);
		// The file clause is added before the Set, so the tree lists the table first and then its
		// assignments.
		requete.ajouterClause(fichier);
		
		requete.ajouterClause(set);
		
		return requete;
	}
	
	/**
	 * Returns "meeting" for index 0 and null for any other index, because the query touches one
	 * file.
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
	 * Uses the same index rule as getNomFichier; the alias is identical to the table name.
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
