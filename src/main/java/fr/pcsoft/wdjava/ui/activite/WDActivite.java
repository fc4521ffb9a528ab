/*
 * Base activity for a WL window. On creation it records itself as the current activity and shows
 * its window in itself. On resume it becomes current again, and on destruction it detaches itself
 * from the window.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Activité Android d'une fenêtre WL ; la dernière reprise porte les boîtes de dialogue.
 */
public abstract class WDActivite extends Activity {

	/**
	 * Static and shared by all window activities. It holds the one most recently created or
	 * resumed.
	 */
	private static Activity courante = null;

	protected abstract WDFenetre getFenetre();

	public static Activity getCourante() {
		return courante;
	}

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		courante = this;
		getFenetre().afficher(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		courante = this;
	}

	@Override
	protected void onDestroy() {
		// Detached before super.onDestroy, while the activity is still valid.
		getFenetre().detacher(this);
		super.onDestroy();
	}
}
