/*
 * Checks the meeting window's map: which markers it shows, where it centres, the address label
 * under it, and how read_position updates the scan position. Every test starts ServeurCovid19 and
 * takes the project instance first. Meetings are inserted through the insert procedure, and the
 * window is opened as a child whose activity Essai then creates.
 */
package com.fendenex.covid_19.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import carte.VueCarte;
import covid19.serveur.ServeurCovid19;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FEN_Meeting's map of the stored meetings, the last meeting's address, read_position. */
@RunWith(RobolectricTestRunner.class)
public class CarteTest {

	private GWDPcovid_19 projet;

	@Before
	public void demarrer() throws Exception {
		ServeurCovid19.demarrer();
		projet = GWDPcovid_19.getInstance();
	}

	/**
	 * Stores one meeting through the generated procedure on the worker thread, with arguments in
	 * its order: id, latitude, longitude, QR code, name.
	 */
	private void rencontre(int id, double latitude, double longitude, String qrcode, String nom) {
		Essai.executer(() -> GWDCPCOL_ProceduresGlobales.fWD_insert_meeting_local(new WDEntier4(id), new WDReel(latitude),
				new WDReel(longitude), new WDChaineU(qrcode), new WDChaineU(nom)));
	}

	/**
	 * Opening the window only starts an activity. suivre creates it, and only then is the map read
	 * from the window's map field.
	 */
	private VueCarte ouvrirMeeting() throws Exception {
		Essai.executer(() -> WDAPIFenetre.ouvreFille(projet.mWD_FEN_Meeting));
		Essai.suivre();
		return projet.mWD_FEN_Meeting.mWD_CARTE_meeting.getCarte();
	}

	@Test
	public void gpsActifLaCarteMontreLaPositionEtLesRencontresEtLAdresseDeLaDerniere() throws Exception {
		// The device position is set before the window opens, so it becomes the first marker.
		Essai.gps(true, 35.70, -0.61);
		rencontre(12, 35.1899, -0.6308, "QR-7F3A21", "Amine Benali");
		rencontre(27, 36.7538, 3.0588, "QR-9C4D58", "Sarah Meziane");
		String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

		VueCarte carte = ouvrirMeeting();
		List<VueCarte.Marqueur> marqueurs = carte.getMarqueurs();
		// Three markers: the device's own position first, then the meetings in the order they were
		// inserted.
		assertEquals(3, marqueurs.size());
		assertEquals("My location", marqueurs.get(0).nom);
		assertEquals(35.70, marqueurs.get(0).latitude, 1e-9);
		assertEquals("Amine Benali", marqueurs.get(1).nom);
		assertEquals(35.1899, marqueurs.get(1).latitude, 1e-9);
		assertEquals("Sarah Meziane", marqueurs.get(2).nom);
		// The description is the QR code, then a CRLF, then seventeen digits.
		assertTrue(marqueurs.get(2).description.matches("QR-9C4D58\r\n\\d{17}"));
		// The map centres on the last meeting inserted, not on the device, at zoom 5.
		assertEquals(36.7538, carte.getLatitude(), 1e-9);
		assertEquals(3.0588, carte.getLongitude(), 1e-9);
		assertEquals(5, carte.getZoom());
		// The label must show the last meeting's address followed by today's date as dd/MM/yyyy.
		// It is checked both in the control's value and on the Android TextView.
		String adresse = "Last meeting was in :Place des Martyrs, Alger\r\nAt :" + date;
		assertEquals(adresse, projet.mWD_FEN_Meeting.mWD_LIB_adresse.getString());
		assertEquals(adresse, ((TextView) projet.mWD_FEN_Meeting.mWD_LIB_adresse.getVue()).getText().toString());
	}

	@Test
	public void gpsEteintSansRencontreUnMessageEtNiPositionNiAdresse() throws Exception {
		// With GPS off and no meetings, opening the window shows a dialog, which must be answered
		// before the rest of the window's code runs.
		Essai.gps(false, 35.70, -0.61);
		VueCarte carte = ouvrirMeeting();
		assertEquals("Veuillez vérifier votre gps !", Essai.message());
		// Clicking resumes the waiting worker code, and repondre waits until it has finished.
		Essai.repondre(AlertDialog.BUTTON_POSITIVE);

		assertTrue(carte.getMarqueurs().isEmpty());
		// The scan position then holds these fixed coordinates, and the label shows the
		// no-information text.
		assertEquals(35.7524212, projet.vWD_gPosition_scan.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		assertEquals(-0.5493431, projet.vWD_gPosition_scan.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(), 1e-9);
		assertEquals("Aucune information à afficher..", projet.mWD_FEN_Meeting.mWD_LIB_adresse.getString());
	}

	@Test
	public void readPositionNeGardeQueDesCoordonneesNonNulles() {
		// Seeds the position so the first read can be seen to leave it unchanged.
		projet.vWD_gPosition_scan.setProp(EWDPropriete.PROP_LATITUDE, 1.5);
		projet.vWD_gPosition_scan.setProp(EWDPropriete.PROP_LONGITUDE, 2.5);
		// A latitude of 0 is not kept: after this read the latitude is still 1.5.
		Essai.gps(true, 0, 3.0588);
		Essai.executer(GWDCPCOL_ProceduresGlobales::fWD_read_position);
		assertEquals(1.5, projet.vWD_gPosition_scan.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);

		// With both values nonzero, the read replaces latitude and longitude.
		Essai.gps(true, 36.7538, 3.0588);
		Essai.executer(GWDCPCOL_ProceduresGlobales::fWD_read_position);
		assertEquals(36.7538, projet.vWD_gPosition_scan.getProp(EWDPropriete.PROP_LATITUDE).getDouble(), 1e-9);
		assertEquals(3.0588, projet.vWD_gPosition_scan.getProp(EWDPropriete.PROP_LONGITUDE).getDouble(), 1e-9);
	}
}
