/*
 * Defines the Meeting screen: a full-window map of the user's recorded meetings, two image
 * buttons, a status label, a text button and an action bar. The map's init first places a "My
 * location" marker when the GPS state is 1; for any other state it writes fixed coordinates into
 * the shared scan position and warns the user. It then adds one marker per row of the local query
 * req_select_my_meets and fills the label through the address web service. Scanning a QR code logs
 * the meeting on the server and in the local store, then reruns this window's init so the map
 * reloads. All of these steps share the project singleton's scan position, user id and phone
 * number.
 */
package com.fendenex.covid_19.wdgen;

import fr.pcsoft.wdjava.api.WDAPICarte;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICodeBarres;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.carte.WDChampCarteV2;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ws.WDWSManager;

/**
 * Window class whose nested control classes are created in creerChamps and then configured and
 * registered in initialiserObjet; that order matters because initialiserObjet dereferences every
 * control field.
 */
public class GWDFFEN_Meeting extends WDFenetre
{
	/**
	 * Set by creerChamps and attached to the window with ajouterActionBar rather than ajouter,
	 * unlike the other controls.
	 */
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;

	class GWDACTB_ActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			// Parent initialisation runs before any setter so that the values set below override
			// the framework defaults.
			super.initialiserObjet();

			// Description de l'action bar
			setFenetre(getWDFenetreThis());
			setNom("ACTB_ActionBar");
			setNote("", "");
			setParamBoutonGauche(true,2,"","");
			setParamBoutonDroit(false,0,"","");
			setStyleActionBar(0xb4b6b8, 0x38281b, true);
			setImageFond("");

			// Finishes setup only after the window reference, name and style are set.
			terminerInitialisation(); 
		}
		
	}
	
	/**
	 * Text button that opens the FEN_Followers window when clicked.
	 */
	public GWDBTN_SansNom1 mWD_BTN_SansNom1;

	class GWDBTN_SansNom1 extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du bouton
			setFenetre(getWDFenetreThis());			
			setQuid(3351213202690533965L) ;
			setChecksum("796514324") ;
			setNom("BTN_SansNom1");
			setType(4);
			setBulle("");
			setLibelle("Qui à scanné mon QR ?");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(8,8);
			setTailleInitiale(340,32);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			// Integer.MAX_VALUE in both dimensions, so the button has no practical maximum size.
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(8,1000,1000,1000,1000,0);
			setNumTab(1);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0, 0);
			setLibelleVAlign(1);
			setLibelleHAlign(1);
			setPresenceLibelle(true);
			setImage("",0,2,1,null,null,null);
			setStyleLibelleRepos(0xf5c167,creerPolice_GEN("Roboto",-8.0, 0),0,0x808080);
			setStyleLibelleSurvol(0xffffff,creerPolice_GEN("Roboto",-8.0, 0),0,0x808080);
			setStyleLibelleEnfonce(0xffffff,creerPolice_GEN("Roboto",-8.0, 0),0,0x808080);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(2,0,0,0x2d2016,2.0,2.0,1,1));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,0,0,0x2d2016,2.0,2.0,1,1));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,0,0,0x2d2016,2.0,2.0,1,1));
			setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);			
			setImageFond("C:\\Mes Projets Mobile\\covid-19\\Gabarits\\WM\\220 Ztim\\Ztim_Btn_Std@dpi1x.png?E5_3NP_10_10_10_10",1,0,1,1);

	        // Registers the listeners before terminerInitialisation; this control's activerEcoute
	        // enables click handling, which clicSurBoutonGauche relies on.
	        activerEcoute();
			terminerInitialisation(); 
		}
		
		@Override public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{			
			// Parent click handling runs first, and the child window is opened only afterwards.
			super.clicSurBoutonGauche();
			// Opens the followers window as a child of this one, using the instance held by the
			// project singleton.
			WDAPIFenetre.ouvreFille( (com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_Followers));
		}
		
	}
	
	/**
	 * Map control whose init draws the user's position and every stored meeting, and writes the
	 * last meeting into mWD_LIB_adresse.
	 */
	public GWDCARTE_meeting mWD_CARTE_meeting;

	class GWDCARTE_meeting extends WDChampCarteV2
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ GOOGLE Maps ...
			setFenetre(getWDFenetreThis());			
			setQuid(3348645349487501460L) ;
			setChecksum("1165020072") ;
			setNom("CARTE_meeting");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0,49);
			setTailleInitiale(356,282);
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(8,1000,1000,1000,1000,0);
			setPersistant(false);
			setImageMarqueur("");
			setParamZoom(true, true);
			setModeCarte(1);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0xb8b2ac,creerPolice_GEN("Roboto",-8.0, 0),-1,0x0,0x808080);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x816536,0x10000,-1,2.0,2.0,1,1),0,0,0,0);

	        activerEcoute();
			terminerInitialisation(); 
		}
		
		/**
		 * Left empty, so the map registers no event listeners of its own.
		 */
		@Override public void activerEcoute()
		{
		}
		
		/**
		 * Runs when the map is initialised, and again whenever the scan handler calls
		 * executeTraitement with TRT_INIT on this window.
		 */
		@Override public void init()
		{
			super.init();
			
			WDObjet etat_gps = new WDChaineU();
			// Filled after the query loop from the date_heure_meeting column and compared with "0"
			// to decide whether the label is updated.
			WDObjet requete_locale_meeting = new WDDateHeure();
			WDAPICarte.gglRecupereLicence( 1 );
			// A single marker object and a single position object serve the own-location marker
			// and every meeting marker; both are reassigned before each carteAjouteMarqueur call.
			WDObjet marqueur_meeting = new WDInstance(new WDMarqueur());
			this.setProp(EWDPropriete.PROP_ZOOM, 5);
			WDObjet position_meeting = new WDInstance(new WDGeoPosition());
			// Only GPS state 1 takes the live-position branch; every other state falls back to
			// fixed coordinates.
			if (WDAPIGPS.gpsEtat().opDiff(1)) {
				etat_gps.setValeur("OFF");
				// Writes the fallback coordinates into the project-wide scan position, so later
				// reads of vWD_gPosition_scan (including the scan handler's) see these values
				// until fWD_read_position replaces them.
				com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.setProp(EWDPropriete.PROP_LATITUDE, 35.7524212);
				com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.setProp(EWDPropriete.PROP_LONGITUDE, -0.5493431);
				WDAPIDialogue.info("Veuillez vérifier votre gps !");
			} else {
				// Refreshes the shared scan position before its latitude and longitude are copied
				// into the local position.
				GWDCPCOL_ProceduresGlobales.fWD_read_position();
				position_meeting.setProp(EWDPropriete.PROP_LATITUDE, com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.getProp(EWDPropriete.PROP_LATITUDE));
				position_meeting.setProp(EWDPropriete.PROP_LONGITUDE, com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.getProp(EWDPropriete.PROP_LONGITUDE));
				marqueur_meeting.setProp(EWDPropriete.PROP_POSITION, position_meeting);
				marqueur_meeting.setProp(EWDPropriete.PROP_IMAGE, "gps.png");
				marqueur_meeting.setProp(EWDPropriete.PROP_NOM, "My location");
				// Adds the own-location marker and then centres the map on it.
				WDAPICarte.carteAjouteMarqueur(this, marqueur_meeting);
				WDAPICarte.carteAffichePosition(this, position_meeting);
			}
			// Runs the query with one parameter of 0, then reads it sequentially from the first
			// record until hEnDehors reports that the cursor is past the end.
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_select_my_meets"), new WDEntier4(0));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_select_my_meets"));
			while(!(WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("req_select_my_meets")).getBoolean())) {
				// Called inside the loop, so the wait window is requested once per record;
				// fenAttenteFin after the loop closes it.
				WDAPIDivers.fenAttenteDebut("Traitement en cours ...");
				position_meeting.setProp(EWDPropriete.PROP_LATITUDE, WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("latitude_meeting"));
				position_meeting.setProp(EWDPropriete.PROP_LONGITUDE, WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("longitude_meeting"));
				marqueur_meeting.setProp(EWDPropriete.PROP_POSITION, position_meeting);
				marqueur_meeting.setProp(EWDPropriete.PROP_IMAGE, "gps.png");
				// Each marker is named after the met user and placed at the coordinates stored for
				// that meeting row.
				marqueur_meeting.setProp(EWDPropriete.PROP_NOM, WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("name_user_meeted"));
				// The description joins the scanned QR value and the meeting date with CRLF, e.g.
				// value "ABC" and date D give "ABC\r\nD".
				marqueur_meeting.setProp(EWDPropriete.PROP_DESCRIPTION, WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("qrcode_meeted").opPlus("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("date_heure_meeting")));
				WDAPICarte.carteAjouteMarqueur(this, marqueur_meeting);
				// Re-centres the map on every row, so the view ends on the last record read.
				WDAPICarte.carteAffichePosition(this, position_meeting);
				// Advances the cursor; without this call hEnDehors would never become true and the
				// loop would not end.
				WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("req_select_my_meets"));
			}
			WDAPIDivers.fenAttenteFin();
			// Reads the date column after the loop has finished, from wherever the query cursor
			// stands at that point.
			requete_locale_meeting.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("date_heure_meeting"));
			// Only a value different from "0" updates the label; otherwise it keeps its initial
			// text "Aucune information à afficher..".
			if (requete_locale_meeting.opDiff("0")) {
				WDObjet informations_meeting = new WDChaineU();
				informations_meeting.setValeur(WDAPIDate.dateVersChaine(requete_locale_meeting));
				// Asks the covid19 web service's Recuperation_adresse method for an address from
				// the row's latitude and longitude, then shows "Last meeting was in :" + address +
				// CRLF + "At :" + the date string.
				mWD_LIB_adresse.setValeur(new WDChaineU("Last meeting was in :").opPlus(WDWSManager.getClientWS("covid19", "covid19").invoquerMethode("Recuperation_adresse", WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("latitude_meeting"), WDAPIHF.getFichierSansCasseNiAccent("req_select_my_meets").getRubriqueSansCasseNiAccent("longitude_meeting"))).opPlus("\r\n").opPlus("At :").opPlus(informations_meeting));
			}
			
		}
		
	}
	
	/**
	 * Image button that opens the FEN_My_QRCode window.
	 */
	public GWDIMG_SansNom1 mWD_IMG_SansNom1;

	class GWDIMG_SansNom1 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ IMAGE ...
			setFenetre(getWDFenetreThis());			
			setQuid(3348645396732611326L) ;
			setChecksum("1165451389") ;
			setNom("IMG_SansNom1");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(76,352);
			setTailleInitiale(205,52);
			// The path is the design-time source of the image shown on this control.
			setValeurInitiale("C:\\Mes Projets Mobile\\covid-19\\buttonCodeQR.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(5,0,1000,500,700,0);
			setTransparence(1);
			setParamImage(0x200006, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0xb8b2ac,creerPolice_GEN("Roboto",-8.0, 0),-1,0x0,0x808080);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x816536,0x10000,-1,2.0,2.0,0,1),0,0,0,0);

	        activerEcoute();
			terminerInitialisation(); 
		}
		
		@Override public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{			
			// Parent click handling runs before the QR-code window is opened.
			super.clicSurBoutonGauche();
			WDAPIFenetre.ouvreFille( (com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_My_QRCode));
		}
		
	}
	
	/**
	 * Image button that scans another person's QR code and records the meeting.
	 */
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;

	class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du champ IMAGE ...
			setFenetre(getWDFenetreThis());			
			setQuid(3348646234252346739L) ;
			setChecksum("1166564277") ;
			setNom("IMG_SansNom2");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("", "");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(76,414);
			setTailleInitiale(205,52);
			setValeurInitiale("C:\\Mes Projets Mobile\\covid-19\\buttonScanQRCode.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(5,0,1000,500,700,0);
			setTransparence(1);
			setParamImage(0x200006, 0, true, 100);
			setSymetrie(0);
			setZoneClicage(true);
			setPCodeMultitouch(false);
			setChargementEnTacheDeFond(false);
			setOrientationExif(false);
			setParamAnimation(1,1,false,300,true,false);
			setAnimationInitiale(false);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(false);
			setStyleLibelle(0xb8b2ac,creerPolice_GEN("Roboto",-8.0, 0),-1,0x0,0x808080);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x816536,0x10000,-1,2.0,2.0,0,1),0,0,0,0);

	        activerEcoute();
			terminerInitialisation(); 
		}
		
		@Override public void activerEcoute()
		{
			activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{			
			// The whole scan flow below runs only when the user answers yes to the question.
			super.clicSurBoutonGauche();
			if (WDAPIDialogue.ouiNon("Avez vous rencontré quelqu'un ?").opEgal(true)) {
				// si internet ok alors on stocke le QR Code et on l'envois dans la bdd du serveur
				if (GWDCPCOL_ProceduresGlobales.fWD_internet_test().opEgal(true)) {
					WDObjet code_bar = new WDInstance(new WDCodeBarres());
					// cbCapture captures a barcode; only its raw value (PROP_VALEURBRUTE) is sent
					// to the server and stored.
					code_bar.setValeur(WDAPICodeBarres.cbCapture());
					WDObjet qrcode_meeting = new WDChaineU();

					qrcode_meeting.setValeur(code_bar.getProp(EWDPropriete.PROP_VALEURBRUTE));

					
					// si le scan est ok
					if (WDObjet.ErreurDetectee.opEgal(false)) {
						// The wait window stays open through both web service calls and is closed
						// in the success branch and in the error branch.
						WDAPIDivers.fenAttenteDebut("Traitement en cours ...");
						WDObjet resultat_webservice = new WDChaineU();
						// Sends the raw QR value to the login_device method; the reply is used as
						// a "?"-separated string.
						resultat_webservice.setValeur(WDWSManager.getClientWS("covid19", "covid19").invoquerMethode("login_device", qrcode_meeting));
						
						// controle resultat_webservice
						if (resultat_webservice.opDiff(111)) {
							// Reached only when the reply differs from 111.
							WDObjet user_meeted = new WDEntier4();
							user_meeted.setValeur(WDAPIChaine.extraitChaine(resultat_webservice, 1, new WDChaineU("?"), 0));
							WDObjet name_user_meeted = new WDChaineU();
							name_user_meeted.setValeur(WDAPIChaine.extraitChaine(resultat_webservice, 2, new WDChaineU("?"), 0));
							// Refreshes the shared scan position so both the server call and the
							// local insert get the same current coordinates.
							GWDCPCOL_ProceduresGlobales.fWD_read_position();
							// Records the meeting on the server with position, QR value, met user
							// id, and the current user's id and phone number from the project
							// singleton.
							WDWSManager.getClientWS("covid19", "covid19").invoquerMethode("nouveau_meeting", com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.getProp(EWDPropriete.PROP_LATITUDE), com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.getProp(EWDPropriete.PROP_LONGITUDE), qrcode_meeting, user_meeted, com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gsId_user, com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gsNumTel_user);
							// Mirrors the meeting into the local store that the map's
							// req_select_my_meets query reads.
							GWDCPCOL_ProceduresGlobales.fWD_insert_meeting_local(user_meeted, com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.getProp(EWDPropriete.PROP_LATITUDE), com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().vWD_gPosition_scan.getProp(EWDPropriete.PROP_LONGITUDE), qrcode_meeting, name_user_meeted);
							WDAPIDivers.fenAttenteFin();
							WDAPIDialogue.info("Scan effectué avec succès");
							// Reruns this window's init so the map reloads its markers, now
							// including the new meeting.
							WDAPIVM.executeTraitement( (com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_Meeting), WDAPIVM.TRT_INIT);
						} else {
							// In this branch the information dialog is shown before the wait
							// window is closed.
							WDAPIDialogue.info("Erreur, Scan non effectué");
							WDAPIDivers.fenAttenteFin();
						}
					} else {
						// Covers a failed capture, when ErreurDetectee is not false; no wait
						// window was opened in this branch.
						WDAPIDialogue.info("Scan non effectué");
					}
				} else {
					// Shown when fWD_internet_test does not return true, so no capture is
					// attempted.
					WDAPIDialogue.info("La connexion n'est pas en état de fonctionner. Veuillez l'activer pour effectuer votre scan.");
				}
			}
			
		}
		
	}
	
	/**
	 * Label whose text the map's init replaces with the last meeting's address and date.
	 */
	public GWDLIB_adresse mWD_LIB_adresse;

	class GWDLIB_adresse extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();

			// Description du libellé LIB_adresse
			setFenetre(getWDFenetreThis());			
			setQuid(3349087379057002010L) ;
			setChecksum("1290413228") ;
			setNom("LIB_adresse");
			setType(3);
			setBulle("");
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			// Default text, kept when the map's init finds no date other than "0".
			setLibelle("Aucune information à afficher..");
			setNote("", "");
			setCurseurSouris(0);
			setEtatInitial(0);
			setPositionInitiale(8,485);
			setTailleInitiale(340,71);
			setPlan(0);
			setCadrageHorizontal(0);
			setCadrageVertical(2);
			setTailleMin(0,0);
			setTailleMax(2147483647,2147483647);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(9,1000,1000,1000,1000,0);
			setEllipse(0);
			setTauxParallaxe(0, 0);
			setPresenceLibelle(true);
			setStyleLibelle(0xb8b2ac,-1,creerPolice_GEN("Roboto",-8.0, 0),3,0, 0x808080);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0x816536,0x10000,-1,2.0,2.0,0,1),0,0,0,0);

	        activerEcoute();
			terminerInitialisation(); 
		}
		
		/**
		 * Left empty, so the label registers no event listeners.
		 */
		@Override public void activerEcoute()
		{			
		}
		
	}
	
	/**
	 * Only instantiates the controls; their setters run later, in initialiserObjet.
	 */
	@Override protected void creerChamps()
	{
		mWD_CARTE_meeting=new GWDCARTE_meeting();
		mWD_IMG_SansNom1=new GWDIMG_SansNom1();
		mWD_IMG_SansNom2=new GWDIMG_SansNom2();
		mWD_LIB_adresse=new GWDLIB_adresse();
		mWD_BTN_SansNom1=new GWDBTN_SansNom1();
		mWD_ACTB_ActionBar=new GWDACTB_ActionBar();
	}

	// Propriétés de la fenêtre
	@Override public String getNomGabarit(){return "220 ZTIM#WM" ;	}
	/**
	 * getProjet and getEnsemble both return the same project singleton.
	 */
	@Override public WDProjet getProjet() { return com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance() ;	}
	@Override public IWDEnsembleElement getEnsemble() { return com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance() ;	}
	@Override public int getModeActionBar() { return 1 ;	}
	@Override public boolean isAvecAscenseurAuto(){return false ;	}
	@Override public boolean isAvecBarreDeTitre(){return true ;	}
	@Override public boolean isMasquageAutomatiqueActionBar(){return false ;	}
	/**
	 * Reported as maximised; together with isAvecChampCarteV2 these overrides describe the window
	 * to the framework.
	 */
	@Override public boolean isMaximisee(){return true ;	}
	@Override public boolean isThemeDark(){return true ;	}
	@Override public boolean isUniteAffichageLogique(){return false ;	}
	@Override public boolean isAvecChampCarteV2(){return true ;}
	@Override public int getModeContexteHF() { return 1 ;}
	@Override public int getModeBarreSysteme() { return 1 ;}

	// Initialisation de l'objet fenetre
	@Override
	public void initialiserObjet()
	{
// Description de la fenêtre		
		setQuid(3348645293649767344L);
		setChecksum("1167814848");
		setNom("FEN_Meeting");
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setNote("","");
		setCouleur(0x0);
		setCouleurFond(0x38281B);
		setPositionInitiale(0,0);
		setTailleInitiale(356,564);
		setTitre("Meeting");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setVisibleInitial(true);
		setPositionFenetre(1);
		setPersistant(true);
		setGFI(true);
		setAnimationFenetre(0);
		setImageFond("", 1, 0, 1);
		setCouleurTexteAutomatique(0xF4000000);
		setCouleurBarreSysteme(0xFF000001);
		// Enables the window's own listeners before any child control is initialised.
		activerEcoute();

		// Each control is initialised and then registered under the name it set for itself; the
		// map comes first.
		mWD_CARTE_meeting.initialiserObjet();
		ajouter("CARTE_meeting", mWD_CARTE_meeting);
		mWD_IMG_SansNom1.initialiserObjet();
		ajouter("IMG_SansNom1", mWD_IMG_SansNom1);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2", mWD_IMG_SansNom2);
		mWD_LIB_adresse.initialiserObjet();
		ajouter("LIB_adresse", mWD_LIB_adresse);
		mWD_BTN_SansNom1.initialiserObjet();
		ajouter("BTN_SansNom1", mWD_BTN_SansNom1);
		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar is initialised last and attached separately from the named controls.
		ajouterActionBar(mWD_ACTB_ActionBar);
		// Closes window setup only after every child has been added.
		terminerInitialisation();
	}

	@Override
	public void declarerGlobale(WDObjet[] proprietes)
	{
		// Forwards the received properties array to the parent with both extra arguments set to 0.
		super.declarerGlobale(proprietes, 0, 0);
	}						

	// Configuration de l'écoute des événements
	@Override 
	public void activerEcoute()
	{
// Ecoute des évènements de la fenêtre
	}						
	
	// Gestion des événements fenêtre
	@Override
	public void init()
	{
		// Parent init runs before the checks on the other windows.
		super.init();
		// When the registration window is still active on arrival here, it is closed together with
		// the presentation window; otherwise both are left as they are.
		if (WDAPIFenetre.fenEtat(com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_inscription).opEgal(WDAPIFenetre.ETAT_ACTIF)) {
			WDAPIFenetre.ferme( (com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_inscription));
			WDAPIFenetre.ferme( (com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_Presentation));
		}
	}



	/**
	 * Android activity class tied to this window.
	 */
	public static class WDActiviteFenetre extends WDActivite {
// Activité de la classe FEN_Meeting <-> Fenêtre :  FEN_Meeting
		@Override
		protected WDFenetre getFenetre() {
			// Returns the window instance held by the project singleton rather than creating a new
			// one.
			return com.fendenex.covid_19.wdgen.GWDPcovid_19.getInstance().mWD_FEN_Meeting ;
		}
	}
}
