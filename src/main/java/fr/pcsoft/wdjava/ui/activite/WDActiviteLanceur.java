/*
 * Launch activity that builds the splash screen in code: a centred vertical column with the
 * gradient background, the logo, the loading message, the version text and an optional progress
 * spinner. It then queues the project's init on the WL worker thread.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.core.application.WDExecution;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Activité de lancement : elle affiche l'écran de lancement, puis lance le projet sur le fil de
 * travail WL.
 */
public abstract class WDActiviteLanceur extends Activity {

	protected abstract WDProjet getProjet();

	protected abstract IWDSplashScreen getEcranLancement();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		IWDSplashScreen splash = getEcranLancement();
		LinearLayout ecran = new LinearLayout(this);
		ecran.setOrientation(LinearLayout.VERTICAL);
		ecran.setGravity(Gravity.CENTER);
		ecran.setBackground(splash.getFondDegrade().getDrawable());
		ImageView logo = new ImageView(this);
		logo.setImageResource(splash.getIdLogo());
		ecran.addView(logo);
		// Both texts are resource ids, and both use the label color converted by WDChamp.couleur.
		for (int id : new int[]{splash.getIdMessageChargement(), splash.getIdInfoVersion()}) {
			TextView texte = new TextView(this);
			texte.setText(id);
			texte.setGravity(Gravity.CENTER);
			texte.setTextColor(WDChamp.couleur(splash.getCouleurLibelle()));
			ecran.addView(texte);
		}
		if (splash.isAvecAnimationChargement()) {
			ecran.addView(new ProgressBar(this));
		}
		setContentView(ecran);
		WDProjet projet = getProjet();
		// init is queued rather than run here, so the main thread returns and draws the splash
		// screen while the project starts. getProjet itself is called on the main thread.
		WDExecution.executer(projet::init);
	}
}
