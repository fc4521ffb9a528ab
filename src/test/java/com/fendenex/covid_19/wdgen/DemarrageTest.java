/*
 * Starts the app's launcher activity under Robolectric and checks which window it opens. It opens
 * Presentation when no local account exists, and Meeting once an account has been inserted.
 */
package com.fendenex.covid_19.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the splash, then opens the window that the local account calls for. */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	@Test
	public void sansCompteLocalLeLanceurOuvrePresentation() throws Exception {
		// The splash is the first child of the content view: an image, a white loading text, then
		// a version text, over a two-colour gradient.
		ViewGroup ecran = (ViewGroup) Robolectric.buildActivity(GWDPcovid_19.WDLanceur.class).setup().get().findViewById(android.R.id.content);
		ViewGroup splash = (ViewGroup) ecran.getChildAt(0);
		assertTrue(splash.getChildAt(0) instanceof ImageView);
		assertEquals("Chargement en cours…", ((TextView) splash.getChildAt(1)).getText().toString());
		assertEquals("Version 1.0", ((TextView) splash.getChildAt(2)).getText().toString());
		assertEquals(Color.WHITE, ((TextView) splash.getChildAt(1)).getCurrentTextColor());
		assertArrayEquals(new int[]{0xFF41285A, 0xFF300944}, ((GradientDrawable) splash.getBackground()).getColors());

		// lancer builds the launcher again, waits for its code, then creates the window activity
		// it started.
		Activity fenetre = Essai.lancer();
		assertTrue(fenetre instanceof GWDFFEN_Presentation.WDActiviteFenetre);
		assertEquals("Presentation", fenetre.getTitle().toString());
	}

	@Test
	public void avecUnCompteLocalLeLanceurOuvreMeeting() throws Exception {
		// The project instance is taken before the account is inserted. GPS is turned on and given
		// a position before launch, as in the map tests that open Meeting.
		GWDPcovid_19.getInstance();
		Essai.creerCompte("Nadia", "nadia@exemple.dz", "0550123456", "Oran", "IMEI-1", "QR-MOI", "7");
		Essai.gps(true, 35.70, -0.61);

		Activity fenetre = Essai.lancer();
		assertTrue(fenetre instanceof GWDFFEN_Meeting.WDActiviteFenetre);
		assertEquals("Meeting", fenetre.getTitle().toString());
	}
}
