/*
 * Keeps at most one waiting dialog in a static field; it cannot be cancelled, and it is shown,
 * updated and dismissed on the UI thread.
 */
package fr.pcsoft.wdjava.api;

import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.application.WDExecution;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * Fonctions diverses : la fenêtre d'attente, une seule à la fois.
 */
public final class WDAPIDivers {

	private static AlertDialog attente = null;

	private WDAPIDivers() {
	}

	public static void fenAttenteDebut(String message) {
		WDExecution.surUI(() -> {
			// A second start call reuses the open dialog and only changes its message.
			if (attente == null) {
				attente = new AlertDialog.Builder(WDActivite.getCourante()).setMessage(message).setCancelable(false).show();
			} else {
				attente.setMessage(message);
			}
		});
	}

	public static void fenAttenteFin() {
		WDExecution.surUI(() -> {
			if (attente != null) {
				attente.dismiss();
				// Cleared so the next start creates a new dialog; a stop call with no dialog open
				// does nothing.
				attente = null;
			}
		});
	}
}
