/*
 * Exercises the generated local-database code under Robolectric. Accounts are inserted directly
 * through the insert query, and procedures run on the worker thread through Essai. Results are
 * checked both in the project's global variables and by reading the select queries back.
 */
package com.fendenex.covid_19.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local account and the meeting insert: the generated queries and procedures on the local database. */
@RunWith(RobolectricTestRunner.class)
public class BaseLocaleTest {

	/**
	 * Executes the named query, then walks every record from the first until past the end. Each
	 * value is read from the query's current record as a string, and a query with no records gives
	 * an empty list.
	 */
	private static List<String> lire(String requete, String rubrique) {
		WDDescRequeteWDR resultat = WDAPIHF.getRequeteSansCasseNiAccent(requete);
		WDAPIHF.hExecuteRequete(resultat, new WDEntier4(0));
		List<String> valeurs = new ArrayList<>();
		for (WDAPIHF.hLitPremier(resultat); !WDAPIHF.hEnDehors(resultat).getBoolean(); WDAPIHF.hLitSuivant(resultat)) {
			valeurs.add(WDAPIHF.getFichierSansCasseNiAccent(requete).getRubriqueSansCasseNiAccent(rubrique).getString());
		}
		return valeurs;
	}

	@Test
	public void selectUserLitLeCompteLocalEtSansCompteNeChangeRien() {
		GWDPcovid_19 projet = GWDPcovid_19.getInstance();
		projet.vWD_gsNom_user.setValeur("avant");
		// With no account stored, the procedure finds nothing, so the count stays 0 and the name
		// keeps the value set just before.
		Essai.executer(GWDCPCOL_ProceduresGlobales::fWD_select_user);
		assertEquals(0, projet.vWD_gnBrUserLocal.getInt());
		assertEquals("avant", projet.vWD_gsNom_user.getString());

		// The positional values map onto the globals as the assertions below show. The first goes
		// to the name, the third to the phone, the fifth to the code, the sixth to the QR code and
		// the seventh to the id.
		Essai.creerCompte("Nadia", "nadia@exemple.dz", "0550123456", "Oran", "IMEI-1", "QR-MOI", "7");
		Essai.executer(GWDCPCOL_ProceduresGlobales::fWD_select_user);
		assertEquals(1, projet.vWD_gnBrUserLocal.getInt());
		assertEquals("Nadia", projet.vWD_gsNom_user.getString());
		assertEquals("IMEI-1", projet.vWD_gsCode_user.getString());
		assertEquals("QR-MOI", projet.vWD_QRCode_user.getString());
		assertEquals("0550123456", projet.vWD_gsNumTel_user.getString());
		assertEquals("7", projet.vWD_gsId_user.getString());

		Essai.creerCompte("Yacine", "", "", "", "", "QR-AUTRE", "8");
		// The second account is checked only through the QR code query, which must return both
		// codes in insertion order.
		assertEquals(List.of("QR-MOI", "QR-AUTRE"), lire("REQ_select_qrcode", "qrcode_user"));
	}

	@Test
	public void insertMeetingLocalEcritChaqueValeurDansSaRubrique() {
		GWDPcovid_19.getInstance();
		// The stored timestamp must begin with today's date in this compact form, so the check
		// passes at any time of day.
		String jour = new SimpleDateFormat("yyyyMMdd").format(new Date());
		Essai.executer(() -> GWDCPCOL_ProceduresGlobales.fWD_insert_meeting_local(new WDEntier4(12), new WDReel(35.6971),
				new WDReel(-0.6308), new WDChaineU("QR-7F3A21"), new WDChaineU("Amine Benali")));

		assertTrue(lire("REQ_select_my_meets", "date_heure_meeting").get(0).startsWith(jour));
		// Numeric values come back as strings: the integer as "12", and the coordinates with
		// exactly the digits they were given.
		assertEquals(List.of("12"), lire("REQ_select_my_meets", "device_meeted"));
		assertEquals(List.of("35.6971"), lire("REQ_select_my_meets", "latitude_meeting"));
		assertEquals(List.of("-0.6308"), lire("REQ_select_my_meets", "longitude_meeting"));
		assertEquals(List.of("QR-7F3A21"), lire("REQ_select_my_meets", "qrcode_meeted"));
		assertEquals(List.of("Amine Benali"), lire("REQ_select_my_meets", "name_user_meeted"));
	}
}
