/*
 * Runs the app once under Robolectric with the local covid19 server up, and prints what a user
 * meets: the window reached, its controls' text and each dialog message. The -D settings for
 * account, GPS, network and camera are all applied before Essai.lancer starts the app. messages()
 * then answers every dialog, and montrer() names the window that owns the resulting activity. With
 * -Dclic, both run again after the click.
 */
package com.fendenex.covid_19.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import camera.CameraCodeBarres;
import covid19.serveur.ServeurCovid19;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: the covid19 stand-in server, then the app as a new user meets it,
 * following the windows it opens; prints the window reached and every message shown. Options:
 * -Dcompte=nom,email,tel,ville,imei,qrcode,id (a local account first), -Dgps=lat,lon (GPS on
 * there; off without), -Dreseau=non, -Dcode=QR (the code before the camera), -Dclic=CONTROL (a
 * click on the window reached), -Dreponse=non (the answer to its question; yes without).
 */
@RunWith(RobolectricTestRunner.class)
public class Lancement {

	/**
	 * Loops until Essai.message gives null. A dialog counts as a question when its negative button
	 * is visible (0 is View.VISIBLE). Only a question under -Dreponse=non gets the negative
	 * button, so plain messages are always dismissed with the positive one.
	 */
	private static void messages() {
		for (String message; (message = Essai.message()) != null; ) {
			boolean question = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == 0;
			System.out.println("Message : " + message + (question ? " (Oui/Non)" : ""));
			Essai.repondre(question && "non".equals(System.getProperty("reponse")) ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE);
		}
	}

	/**
	 * Returns null when the activity belongs to none of these five windows. Controls whose view is
	 * not a TextView print as [image].
	 */
	private static WDFenetre montrer(Activity activite) {
		GWDPcovid_19 projet = GWDPcovid_19.getInstance();
		for (WDFenetre fenetre : new WDFenetre[]{projet.mWD_FEN_Presentation, projet.mWD_FEN_Meeting, projet.mWD_FEN_Followers,
				projet.mWD_FEN_My_QRCode, projet.mWD_FEN_inscription}) {
			if (fenetre.getActivite() == activite) {
				System.out.println("Fenêtre : " + fenetre.getTitre() + " (" + fenetre.getNom() + ")");
				for (WDChamp champ : fenetre.getChamps()) {
					String texte = champ.getVue() instanceof TextView ? ((TextView) champ.getVue()).getText().toString() : "[image]";
					System.out.println("  " + champ.getNom() + " : " + texte.replace("\n", "\n    "));
				}
				return fenetre;
			}
		}
		return null;
	}

	@Test
	public void lancer() throws Exception {
		ServeurCovid19.demarrer();
		GWDPcovid_19.getInstance();
		if (System.getProperty("compte") != null) {
			// The limit -1 keeps trailing empty fields, so an empty last field still arrives as a
			// seventh value.
			Essai.creerCompte(System.getProperty("compte").split(",", -1));
		}
		// Without -Dgps, the default 0,0 only fills the coordinates; the false first argument
		// turns GPS off.
		String[] gps = System.getProperty("gps", "0,0").split(",");
		Essai.gps(System.getProperty("gps") != null, Double.parseDouble(gps[0]), Double.parseDouble(gps[1]));
		if ("non".equals(System.getProperty("reseau"))) {
			shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		CameraCodeBarres.placerDevant(System.getProperty("code"));

		Activity activite = Essai.lancer();
		messages();
		WDFenetre fenetre = montrer(activite);
		if (System.getProperty("clic") != null) {
			for (WDChamp champ : fenetre.getChamps()) {
				if (champ.getNom().equals(System.getProperty("clic"))) {
					System.out.println("Clic : " + champ.getNom());
					champ.getVue().performClick();
					Essai.attendre();
				}
			}
			messages();
			// When the click opened no new activity, the window already shown is printed again.
			Activity ouverte = Essai.suivre();
			montrer(ouverte != null ? ouverte : activite);
		}
		ServeurCovid19.arreter();
	}
}
