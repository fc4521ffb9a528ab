/*
 * Code under test runs on the WDExecution worker. Every helper that starts or resumes that worker
 * ends with attendre, so callers see the state after the worker has settled and the main looper
 * has run whatever it posted. Robolectric does not create started activities by itself: suivre
 * takes a started intent and builds that activity, so a window exists only after suivre is called.
 * Dialogs and the GPS provider are driven through Robolectric shadows.
 */
package com.fendenex.covid_19.wdgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDExecution;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs the app as a user would under Robolectric: the main looper is idled until the WL worker
 * thread is done or waits for an answer, and the activities the app starts are created in turn.
 */
final class Essai {

	private Essai() {
	}

	static void attendre() {
		// Idling runs the main-thread work already posted, and the yield lets the worker advance.
		// The loop repeats while the worker reports busy, since it may post more work after each
		// idle.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		} while (WDExecution.isOccupe());
		// A final idle runs whatever the worker posted just before it stopped being busy.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs WL code on the worker thread, as the app does. */
	static void executer(Runnable code) {
		WDExecution.executer(code);
		attendre();
	}

	/** Creates the activity the app started last, null when it started none. */
	static Activity suivre() throws ClassNotFoundException {
		// The returned intent is consumed, so one start is never followed twice.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// The class is loaded from the intent's component name and built with that intent, so the
		// window receives its extras. setup then takes the activity through creation to resume.
		Activity activite = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		attendre();
		return activite;
	}

	/** Starts the launcher and returns the window activity it opens. */
	static Activity lancer() throws ClassNotFoundException {
		Robolectric.buildActivity(GWDPcovid_19.WDLanceur.class).setup();
		attendre();
		return suivre();
	}

	/** The message of the dialog shown, null when none is. */
	static String message() {
		AlertDialog boite = ShadowAlertDialog.getLatestAlertDialog();
		// Also returns null when the latest dialog has already been dismissed.
		return boite != null && boite.isShowing() ? ((TextView) boite.findViewById(android.R.id.message)).getText().toString() : null;
	}

	/** Answers the dialog shown with one of its buttons (AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE). */
	static void repondre(int bouton) {
		// A dialog must have been shown, otherwise getLatestAlertDialog gives null.
		ShadowAlertDialog.getLatestAlertDialog().getButton(bouton).performClick();
		attendre();
	}

	/** Turns the GPS on or off, with the device at the given position. */
	static void gps(boolean actif, double latitude, double longitude) {
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The position is simulated whether or not the provider is turned on.
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, actif);
		Location position = new Location(LocationManager.GPS_PROVIDER);
		position.setLatitude(latitude);
		position.setLongitude(longitude);
		shadowOf(gps).simulateLocation(position);
	}

	/** Adds a local account through REQ_insert_user_local, its values in the query's order. */
	static void creerCompte(String... valeurs) {
		// Every value becomes a WDChaineU, so each query parameter receives a string, the id
		// included.
		WDObjet[] parametres = new WDObjet[valeurs.length];
		for (int i = 0; i < valeurs.length; i++) {
			parametres[i] = new WDChaineU(valeurs[i]);
		}
		WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("REQ_insert_user_local"), new WDEntier4(0), parametres);
	}
}
