/*
 * Keeps one project object per running application. getInstance creates it lazily and replaces it
 * when the stored one no longer reports itself as the current application. Building the object
 * creates the global user variables and one object per window, and registers five queries. init
 * runs the global procedures' setup, loads the local user and then opens a window. The launcher
 * activity returns this same instance and supplies the splash screen.
 */
package com.fendenex.covid_19.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.activite.WDActiviteLanceur;

/**
 * Projet covid_19 : ses variables globales, ses fenêtres et ses requêtes, une seule fois par
 * application.
 */
public class GWDPcovid_19 extends WDProjet
{
	private static GWDPcovid_19 ms_instance = null;

	// Variables globales du projet
	public WDObjet vWD_gnBrUserLocal = new WDEntier4();
	public WDObjet vWD_gsNom_user = new WDChaineU();
	public WDObjet vWD_gsCode_user = new WDChaineU();
	public WDObjet vWD_QRCode_user = new WDChaineU();
	public WDObjet vWD_gsNumTel_user = new WDChaineU();
	public WDObjet vWD_gsId_user = new WDChaineU();
	public WDObjet vWD_gPosition_scan = new WDGeoPosition();

	// Fenêtres du projet
	public GWDFFEN_Presentation mWD_FEN_Presentation = new GWDFFEN_Presentation();
	public GWDFFEN_Meeting mWD_FEN_Meeting = new GWDFFEN_Meeting();
	public GWDFFEN_Followers mWD_FEN_Followers = new GWDFFEN_Followers();
	public GWDFFEN_My_QRCode mWD_FEN_My_QRCode = new GWDFFEN_My_QRCode();
	public GWDFFEN_inscription mWD_FEN_inscription = new GWDFFEN_inscription();

	private GWDPcovid_19()
	{
		ajouterRequete(new GWDRREQ_select_user_local());
		ajouterRequete(new GWDRREQ_insert_user_local());
		ajouterRequete(new GWDRREQ_select_qrcode());
		ajouterRequete(new GWDRREQ_select_my_meets());
		ajouterRequete(new GWDRREQ_insert_meeting_local());
	}

	public static GWDPcovid_19 getInstance()
	{
		// Both a null instance and one left from an earlier application run are replaced, so
		// window fields read through getInstance belong to the current run.
		if (ms_instance == null || !ms_instance.isApplicationCourante()) {
			ms_instance = new GWDPcovid_19();
		}
		return ms_instance;
	}

	/**
	 * Initialisation du projet : la fenêtre ouverte dépend du compte local.
	 */
	@Override
	public void init()
	{
		GWDCPCOL_ProceduresGlobales.init();
		// Runs before fWD_ouvre_fenetre, so the local user is already loaded when the window is
		// chosen.
		GWDCPCOL_ProceduresGlobales.fWD_select_user();
		GWDCPCOL_ProceduresGlobales.fWD_ouvre_fenetre();
	}

	/**
	 * Activité de lancement du projet.
	 */
	public static class WDLanceur extends WDActiviteLanceur {
		@Override
		protected WDProjet getProjet() {
			return GWDPcovid_19.getInstance();
		}

		@Override
		protected IWDSplashScreen getEcranLancement() {
			return new WDSplashScreenGen();
		}
	}
}
