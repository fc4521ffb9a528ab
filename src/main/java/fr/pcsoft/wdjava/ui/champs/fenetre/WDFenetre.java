/*
 * Keeps a window's fields in insertion order and shows them in an Android activity. ouvrir builds
 * the fields once and starts the nested WDActiviteFenetre class. That activity then calls
 * afficher, which places each field's view and runs the initialisation codes. It calls detacher
 * when it goes away. The activite field is the shared state that isOuverte, fermer and detacher
 * read and clear.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDExecution;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fenêtre WL : ses champs, et l'activité Android qui la montre tant qu'elle est ouverte.
 */
public abstract class WDFenetre extends WDChamp {

	/**
	 * Insertion order decides the order in which views are added, so later fields draw above
	 * earlier ones. Adding a name again replaces the earlier field but keeps its original
	 * position.
	 */
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private WDActionBar actionBar = null;
	private String titre = "";
	private int couleurFond = -1;
	/**
	 * Ensures creerChamps and initialiserObjet run only on the first ouvrir.
	 */
	private boolean initialisee = false;
	private Activity activite = null;

	protected abstract void creerChamps();

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	public WDFenetre getWDFenetreThis() {
		return this;
	}

	public Collection<WDChamp> getChamps() {
		return champs.values();
	}

	public String getTitre() {
		return titre;
	}

	public Activity getActivite() {
		return activite;
	}

	/**
	 * Ouverte : son activité existe et ne se termine pas.
	 */
	public boolean isOuverte() {
		// False before the first afficher, after fermer or a matching detacher, and while the
		// activity is finishing.
		return activite != null && !activite.isFinishing();
	}

	/**
	 * Crée les champs à la première ouverture, puis démarre l'activité de la fenêtre.
	 */
	public void ouvrir() {
		if (!initialisee) {
			creerChamps();
			initialiserObjet();
			initialisee = true;
		}
		Context context = ApplicationManager.getInstance().getContext();
		try {
			// The activity class is looked up by name as a nested class of the concrete window; a
			// missing class surfaces as IllegalStateException.
			Class<?> classeActivite = Class.forName(getClass().getName() + "$WDActiviteFenetre");
			// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that
			// is not an Activity.
			context.startActivity(new Intent(context, classeActivite).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Termine l'activité de la fenêtre.
	 */
	public void fermer() {
		Activity ouverte = activite;
		// Cleared before finishing, so isOuverte turns false at once and a later detacher from
		// that activity changes nothing.
		activite = null;
		if (ouverte != null) {
			WDExecution.surUI(ouverte::finish);
		}
	}

	/**
	 * L'activité créée montre la fenêtre : ses champs à leur place, son titre, ses couleurs ; puis les
	 * codes d'initialisation s'exécutent sur le fil de travail.
	 */
	public void afficher(Activity activite) {
		this.activite = activite;
		FrameLayout contenu = new FrameLayout(activite);
		// A background of -1 gives 0, so the window background is transparent.
		contenu.setBackgroundColor(couleur(couleurFond));
		for (WDChamp champ : champs.values()) {
			// Each view is built with the activity as its context, in field insertion order.
			contenu.addView(champ.creerVue(activite));
		}
		activite.setTitle(titre);
		// The action bar color is applied only when the window has an action bar and the
		// activity's theme provides one.
		if (actionBar != null && activite.getActionBar() != null) {
			activite.getActionBar().setBackgroundDrawable(new ColorDrawable(couleur(actionBar.getCouleurFond())));
		}
		activite.setContentView(contenu);
		// Initialisation runs after setContentView. Globals are declared first, then each field's
		// init runs in insertion order, and the window's own init runs last.
		WDExecution.executer(() -> {
			declarerGlobale(null);
			for (WDChamp champ : champs.values()) {
				champ.init();
			}
			init();
		});
	}

	/**
	 * L'activité détruite ferme la fenêtre si elle la montrait encore.
	 */
	public void detacher(Activity activite) {
		// Compared by identity, so the destruction of an older activity does not clear a newer
		// one.
		if (this.activite == activite) {
			this.activite = null;
		}
	}

	protected void ajouter(String nom, WDChamp champ) {
		champs.put(nom, champ);
	}

	protected void ajouterActionBar(WDActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void declarerGlobale(WDObjet[] proprietes) {
	}

	protected void declarerGlobale(WDObjet[] proprietes, int nbProprietes, int option) {
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public void setCouleurFond(int couleurFond) {
		this.couleurFond = couleurFond;
	}

	public void setCouleur(int couleur) {
	}

	public void setPositionFenetre(int position) {
	}

	public void setGFI(boolean gfi) {
	}

	public void setAnimationFenetre(int animation) {
	}

	public void setImageFond(String image, int mode, int transparence, int option) {
	}

	public void setCouleurTexteAutomatique(int couleur) {
	}

	public void setCouleurBarreSysteme(int couleur) {
	}

	public String getNomGabarit() {
		return "";
	}

	public int getModeActionBar() {
		return 0;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isAvecBarreDeTitre() {
		return true;
	}

	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	public boolean isMaximisee() {
		return true;
	}

	public boolean isThemeDark() {
		return false;
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public boolean isAvecChampCarteV2() {
		return false;
	}

	public int getModeContexteHF() {
		return 0;
	}

	public int getModeBarreSysteme() {
		return 0;
	}
}
