/*
 * Shows blocking message boxes. demander posts an AlertDialog to the UI thread, then waits on a
 * latch until a button press releases it, and returns which button was chosen. info and ouiNon are
 * its one-button and two-button forms.
 */
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDExecution;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

import java.util.concurrent.CountDownLatch;

/**
 * Fonctions de dialogue : la boîte s'affiche sur le fil principal et le fil de travail attend la
 * réponse.
 */
public final class WDAPIDialogue {

	private WDAPIDialogue() {
	}

	/**
	 * Vrai si l'utilisateur répond par le premier bouton.
	 */
	private static boolean demander(String message, String oui, String non) {
		CountDownLatch reponse = new CountDownLatch(1);
		// A one-element array lets the click lambda set the result that the waiting thread reads
		// after the latch opens.
		boolean[] premier = {false};
		WDExecution.surUI(() -> {
			AlertDialog.Builder boite = new AlertDialog.Builder(WDActivite.getCourante()).setMessage(message).setCancelable(false)
					.setPositiveButton(oui, (dialogue, bouton) -> {
						premier[0] = true;
						WDExecution.reponseUtilisateur(reponse);
					});
			if (non != null) {
				// The negative button releases the latch without setting premier, so the call
				// returns false.
				boite.setNegativeButton(non, (dialogue, bouton) -> WDExecution.reponseUtilisateur(reponse));
			}
			boite.show();
		});
		WDExecution.attendreUtilisateur(reponse);
		return premier[0];
	}

	public static void info(String message) {
		demander(message, "OK", null);
	}

	public static WDObjet ouiNon(String question) {
		return new WDBooleen(demander(question, "Oui", "Non"));
	}
}
