/*
 * Tests the QR-code scan on FEN_Meeting against the local covid19 server and the local database.
 * Before each test, the server runs with no meetings, a local account is created and selected
 * through fWD_select_user, GPS is on at fixed coordinates and Meeting is open. scanner puts a code
 * in front of the camera, clicks the scan image and answers the confirmation question. The tests
 * then check the next message, the server's meeting list and the rows of REQ_select_my_meets.
 */
package com.fendenex.covid_19.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import camera.CameraCodeBarres;
import covid19.serveur.ServeurCovid19;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A click on IMG_SansNom2 scans a QR code and records the meeting. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	private GWDPcovid_19 projet;

	@Before
	public void ouvrirMeeting() throws Exception {
		ServeurCovid19.demarrer();
		ServeurCovid19.getMeetings().clear();
		projet = GWDPcovid_19.getInstance();
		// The account fields are, in order: name, email, phone, city, IMEI, own QR code and id.
		// The id and the phone come back as the last two fields of the server's meeting record.
		Essai.creerCompte("Nadia", "nadia@exemple.dz", "0550123456", "Oran", "IMEI-1", "QR-MOI", "7");
		Essai.executer(GWDCPCOL_ProceduresGlobales::fWD_select_user);
		Essai.gps(true, 35.6971, -0.6308);
		Essai.executer(() -> WDAPIFenetre.ouvreFille(projet.mWD_FEN_Meeting));
		Essai.suivre();
	}

	/** Clicks the scan image and answers the question. */
	private void scanner(String code, int reponse) {
		CameraCodeBarres.placerDevant(code);
		projet.mWD_FEN_Meeting.mWD_IMG_SansNom2.getVue().performClick();
		Essai.attendre();
		assertEquals("Avez vous rencontré quelqu'un ?", Essai.message());
		Essai.repondre(reponse);
	}

	private int rencontresLocales() {
		WDDescRequeteWDR rencontres = WDAPIHF.getRequeteSansCasseNiAccent("REQ_select_my_meets");
		WDAPIHF.hExecuteRequete(rencontres, null);
		return WDAPIHF.hNbEnr(rencontres).getInt();
	}

	@Test
	public void unCodeEnregistreEnregistreLaRencontreSurLeServeurEtEnLocal() {
		// Both bounds use the 17-digit yyyyMMddHHmmssSSS form read from date_heure_meeting, so
		// comparing the strings compares the times. The recorded date must fall between the click
		// and the success message.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String avant = format.format(new Date());
		scanner("QR-7F3A21", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Scan effectué avec succès", Essai.message());
		String apres = format.format(new Date());
		Essai.repondre(AlertDialog.BUTTON_POSITIVE);

		assertEquals(1, ServeurCovid19.getMeetings().size());
		String[] serveur = ServeurCovid19.getMeetings().get(0);
		// The fields are, in order: the GPS latitude and longitude, the scanned code, the met
		// device 12, the account id 7 and the account phone.
		assertEquals("35.6971;-0.6308;QR-7F3A21;12;7;0550123456", String.join(";", serveur));
		assertEquals(1, rencontresLocales());
		WDDescRequeteWDR rencontre = WDAPIHF.getFichierSansCasseNiAccent("REQ_select_my_meets");
		WDAPIHF.hLitPremier(rencontre);
		assertEquals("12", rencontre.getRubriqueSansCasseNiAccent("device_meeted").getString());
		assertEquals("Amine Benali", rencontre.getRubriqueSansCasseNiAccent("name_user_meeted").getString());
		assertEquals("QR-7F3A21", rencontre.getRubriqueSansCasseNiAccent("qrcode_meeted").getString());
		assertEquals(35.6971, rencontre.getRubriqueSansCasseNiAccent("latitude_meeting").getDouble(), 1e-9);
		assertEquals(-0.6308, rencontre.getRubriqueSansCasseNiAccent("longitude_meeting").getDouble(), 1e-9);
		String date = rencontre.getRubriqueSansCasseNiAccent("date_heure_meeting").getString();
		assertTrue(date, date.compareTo(avant) >= 0 && date.compareTo(apres) <= 0);
	}

	@Test
	public void lesRefusNEnregistrentRien() {
		// Answering no to the question ends the scan with no further message.
		scanner("QR-7F3A21", AlertDialog.BUTTON_NEGATIVE);
		assertNull(Essai.message());

		scanner(null, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Scan non effectué", Essai.message());
		Essai.repondre(AlertDialog.BUTTON_POSITIVE);

		// A code missing from the server's device list ends in an error message.
		scanner("QR-INCONNU", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Erreur, Scan non effectué", Essai.message());
		Essai.repondre(AlertDialog.BUTTON_POSITIVE);

		ConnectivityManager reseau = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(reseau).setActiveNetworkInfo(null);
		scanner("QR-7F3A21", AlertDialog.BUTTON_POSITIVE);
		assertEquals("La connexion n'est pas en état de fonctionner. Veuillez l'activer pour effectuer votre scan.", Essai.message());
		Essai.repondre(AlertDialog.BUTTON_POSITIVE);

		// None of the four refused scans reached the server or the local file.
		assertTrue(ServeurCovid19.getMeetings().isEmpty());
		assertEquals(0, rencontresLocales());
	}
}
