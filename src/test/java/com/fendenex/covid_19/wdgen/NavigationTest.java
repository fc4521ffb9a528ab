/*
 * Checks FEN_Meeting's navigation. Each window is opened as a child through
 * WDAPIFenetre.ouvreFille run by Essai.executer, and Essai.suivre gives the activity that each
 * opening or click starts. The tests check that activity by its type or by isFinishing.
 */
package com.fendenex.covid_19.wdgen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import fr.pcsoft.wdjava.api.WDAPIFenetre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FEN_Meeting's clicks open their windows; its init closes FEN_inscription and FEN_Presentation. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	private GWDPcovid_19 projet;

	@Before
	public void projet() {
		projet = GWDPcovid_19.getInstance();
		Essai.gps(true, 35.70, -0.61);
	}

	/**
	 * Returns the activity the opening started, so a later isFinishing check can use it.
	 */
	private Activity ouvrir(fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre fenetre) throws Exception {
		Essai.executer(() -> WDAPIFenetre.ouvreFille(fenetre));
		return Essai.suivre();
	}

	@Test
	public void lesClicsOuvrentFollowersEtMyQRCode() throws Exception {
		ouvrir(projet.mWD_FEN_Meeting);
		projet.mWD_FEN_Meeting.mWD_BTN_SansNom1.getVue().performClick();
		Essai.attendre();
		assertTrue(Essai.suivre() instanceof GWDFFEN_Followers.WDActiviteFenetre);

		projet.mWD_FEN_Meeting.mWD_IMG_SansNom1.getVue().performClick();
		Essai.attendre();
		assertTrue(Essai.suivre() instanceof GWDFFEN_My_QRCode.WDActiviteFenetre);
	}

	@Test
	public void meetingFermeInscriptionEtPresentationSeulementQuandInscriptionEstOuverte() throws Exception {
		Activity presentation = ouvrir(projet.mWD_FEN_Presentation);
		// With only Presentation open, opening Meeting must leave it running; the closing only
		// happens once inscription has also been opened.
		ouvrir(projet.mWD_FEN_Meeting);
		assertFalse(presentation.isFinishing());

		Activity inscription = ouvrir(projet.mWD_FEN_inscription);
		ouvrir(projet.mWD_FEN_Meeting);
		assertTrue(inscription.isFinishing());
		assertTrue(presentation.isFinishing());
	}
}
