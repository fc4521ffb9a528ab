/*
 * Groups the project's global procedures in one singleton collection, whose project and element
 * set are both the GWDPcovid_19 instance. Each procedure starts with initExecProcGlobale and calls
 * finExecProcGlobale in a finally block, so the closing call runs even when the body throws.
 * select_user loads the local user query into project globals. ouvre_fenetre branches on the
 * gnBrUserLocal flag that select_user sets, so select_user must run first for that choice to
 * reflect stored data. read_position updates the shared gPosition_scan, and insert_meeting_local
 * stores a meeting row stamped with the system date and time.
 */
package com.fendenex.covid_19.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

class GWDCPCOL_ProceduresGlobales extends WDCollProcAndroid
{
	/**
	 * Created when the class loads, and every static procedure routes its init and finish calls
	 * through this one instance.
	 */
	private static final GWDCPCOL_ProceduresGlobales ms_instance = new GWDCPCOL_ProceduresGlobales();

	@Override
	public WDProjet getProjet()
	{
		return GWDPcovid_19.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPcovid_19.getInstance();
	}

	public static final GWDCPCOL_ProceduresGlobales getInstance()
	{
		return ms_instance;
	}

	/**
	 * Runs the collection's declaration phase on the singleton and then closes it; term follows
	 * the same pattern for termination.
	 */
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}

	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}

	/*
	 * Procedure globale inline : select_user
	 */
	public static void fWD_select_user() {
		ms_instance.initExecProcGlobale("select_user");
		try {
			// The query runs before any read, so hLitPremier and hNbEnr work on its fresh result.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_select_user_local"), new WDEntier4(0));
			// Lecture du premier enregistrement
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_select_user_local"));

			// gnBrUserLocal is a 0/1 flag, not a count: with three rows it is set to 1, and only
			// the first row's fields are copied, because hLitPremier positioned the read there.
			if (WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_select_user_local")).opEgal(0)) {
				GWDPcovid_19.getInstance().vWD_gnBrUserLocal.setValeur(0);
			} else {
				GWDPcovid_19.getInstance().vWD_gnBrUserLocal.setValeur(1);
				// Each column of the current record is copied into its matching project global;
				// when there are no rows, these globals keep their previous values.
				GWDPcovid_19.getInstance().vWD_gsNom_user.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_select_user_local").getRubriqueSansCasseNiAccent("nom_user"));
				GWDPcovid_19.getInstance().vWD_gsCode_user.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_select_user_local").getRubriqueSansCasseNiAccent("imei_user"));
				GWDPcovid_19.getInstance().vWD_QRCode_user.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_select_user_local").getRubriqueSansCasseNiAccent("qrcode_user"));
				GWDPcovid_19.getInstance().vWD_gsNumTel_user.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_select_user_local").getRubriqueSansCasseNiAccent("num_tel_user"));
				GWDPcovid_19.getInstance().vWD_gsId_user.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_select_user_local").getRubriqueSansCasseNiAccent("monid"));
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/*
	 * Procedure globale inline : ouvre_fenetre
	 */
	public static void fWD_ouvre_fenetre() {
		ms_instance.initExecProcGlobale("ouvre_fenetre");
		try {
			// A flag of 0 opens the presentation window, and any other value opens the meeting
			// window.
			if (GWDPcovid_19.getInstance().vWD_gnBrUserLocal.opEgal(0)) {
				WDAPIFenetre.ouvreFille(GWDPcovid_19.getInstance().mWD_FEN_Presentation);
			} else {
				WDAPIFenetre.ouvreFille(GWDPcovid_19.getInstance().mWD_FEN_Meeting);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/*
	 * Procedure globale inline : new_meeting
	 */
	public static void fWD_new_meeting() {
		ms_instance.initExecProcGlobale("new_meeting");
		try {

		} finally {
			finExecProcGlobale();
		}
	}

	/*
	 * Procedure globale inline : read_position
	 */
	public static void fWD_read_position() {
		ms_instance.initExecProcGlobale("read_position");
		try {
			// Déclaration des variables locales
			WDObjet maLatitude = new WDEntier4();
			WDObjet maLongitude = new WDEntier4();
			WDObjet maPosition = WDVarNonAllouee.ref;

			maLatitude.setValeur(6000);
			maLongitude.setValeur(50);
			// Création de l'objet position
			maPosition = new WDInstance(new WDGeoPosition());
			// Replaces the new, empty WDGeoPosition instance with the position returned by
			// gpsRecuperePosition.
			maPosition.setValeur(WDAPIGPS.gpsRecuperePosition());

			// The scan position changes only when both latitude and longitude are nonzero;
			// otherwise vWD_gPosition_scan keeps its earlier value.
			if (maPosition.getProp(EWDPropriete.PROP_LATITUDE).opDiff(0) & maPosition.getProp(EWDPropriete.PROP_LONGITUDE).opDiff(0)) {
				GWDPcovid_19.getInstance().vWD_gPosition_scan.setProp(EWDPropriete.PROP_LATITUDE, maPosition.getProp(EWDPropriete.PROP_LATITUDE));
				GWDPcovid_19.getInstance().vWD_gPosition_scan.setProp(EWDPropriete.PROP_LONGITUDE, maPosition.getProp(EWDPropriete.PROP_LONGITUDE));
			}

		} finally {
			finExecProcGlobale();
		}
	}

	/*
	 * Procedure globale : internet_test
	 */
	public static WDObjet fWD_internet_test() {
		ms_instance.initExecProcGlobale("internet_test");
		try {
			WDBooleen resultat = new WDBooleen();

			resultat.setValeur(WDAPINet.internetConnecte());

			return resultat;
		} finally {
			finExecProcGlobale();
		}
	}

	/*
	 * Procedure globale : insert_meeting_local
	 */
	public static void fWD_insert_meeting_local(WDObjet vWDP_code, WDObjet vWDP_latitude, WDObjet vWDP_longitude, WDObjet vWDP_precision, WDObjet vWDP_recherche_visiteur) {
		ms_instance.initExecProcGlobale("insert_meeting_local");
		try {
			WDObjet vWDL_DateHeurett = new WDDateHeure();


			// Initialisation des paramètres
			vWDP_code = WDParametre.traiterParametre(vWDP_code, 1, false, 8);
			// Only the code, longitude and search-visitor parameters pass through
			// traiterParametre; latitude and precision reach the query as received.
			vWDP_longitude = WDParametre.traiterParametre(vWDP_longitude, 3, false, 12);
			vWDP_recherche_visiteur = WDParametre.traiterParametre(vWDP_recherche_visiteur, 5, false, 16);


			// The timestamp comes from the system clock at call time, not from the caller.
			vWDL_DateHeurett.setValeur(WDAPIDate.dateHeureSys());

			// The query receives its values in this order: the timestamp, then code, latitude,
			// longitude, precision and the search-visitor value.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_insert_meeting_local"), new WDEntier4(0), new WDObjet[]{vWDL_DateHeurett, vWDP_code, vWDP_latitude, vWDP_longitude, vWDP_precision, vWDP_recherche_visiteur});
		} finally {
			finExecProcGlobale();
		}
	}

	@Override
	protected String getNomCollection()
	{
		// The name this collection reports; the escape encodes the accented é in Procédures.
		return "COL_Proc\u00e9duresGlobales";
	}
}
