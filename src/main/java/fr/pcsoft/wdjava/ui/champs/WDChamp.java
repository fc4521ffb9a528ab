/*
 * Holds a field's generated settings and turns them into an Android view placed inside its
 * window's FrameLayout. Setters fill protected fields, and subclasses supply the concrete view
 * through creerVueChamp. creerVue then reads the fields once to lay out and style that view. Later
 * value changes reach the live view through WDExecution.surUI. couleur and idImage are shared
 * helpers that subclasses and the frame and gradient factories use to map WL colors and image
 * paths to Android values.
 */
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.application.WDExecution;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Champ d'une fenêtre : ses réglages, puis la vue Android qui le montre. Les réglages sans effet
 * sur la vue sont acceptés et ignorés.
 */
public abstract class WDChamp extends WDObjet {

	protected WDFenetre fenetre = null;
	protected String nom = "";
	protected String libelle = "";
	/**
	 * Image path stored by setValeurInitiale; subclasses resolve it through idImage.
	 */
	protected String image = "";
	protected int x, y, largeur, hauteur;
	protected boolean visible = true;
	/**
	 * -1 means the view keeps its default text color.
	 */
	protected int couleurTexte = -1;
	protected Typeface police = null;
	protected WDCadre cadre = null;
	/**
	 * Set by activerEcouteurClic and read only in creerVue, so it must be set before the view is
	 * built.
	 */
	private boolean ecouteClic = false;
	/**
	 * Null until creerVue runs.
	 */
	protected View vue = null;

	/**
	 * Couleur WL (0xBBVVRR, -1 pour aucune) en couleur Android.
	 */
	public static int couleur(int couleurWL) {
		// Any negative value gives 0, a fully transparent Android color.
		if (couleurWL < 0) {
			return 0;
		}
		// Moves the low byte to the red position and the third byte to blue, keeps green, and
		// forces full opacity; 0x0000FF becomes 0xFFFF0000.
		return 0xFF000000 | (couleurWL & 0xFF) << 16 | (couleurWL & 0xFF00) | (couleurWL >> 16 & 0xFF);
	}

	/**
	 * L'image de l'application qui porte le nom du fichier donné ("C:\...\Nom@dpi1x.png?..." donne nom), 0 sinon.
	 */
	public static int idImage(String chemin) {
		String nomFichier = chemin.substring(Math.max(chemin.lastIndexOf('\\'), chemin.lastIndexOf('/')) + 1).split("[@?.]")[0];
		Context context = ApplicationManager.getInstance().getContext();
		// The name is lower-cased and every character outside letters, digits and underscore
		// becomes '_', so "Logo-Big" is looked up as drawable "logo_big". getIdentifier returns 0
		// when no such drawable exists, and an empty name returns 0 without a lookup.
		return nomFichier.isEmpty() ? 0 : context.getResources().getIdentifier(nomFichier.toLowerCase().replaceAll("[^a-z0-9_]", "_"), "drawable", context.getPackageName());
	}

	public String getNom() {
		return nom;
	}

	@Override
	public String getString() {
		return libelle;
	}

	@Override
	public void setValeur(String valeur) {
		// Before the view exists only the label is stored, and creerVue applies it later. Once the
		// view is shown, the TextView update is sent to the UI thread.
		libelle = valeur;
		if (vue instanceof TextView) {
			WDExecution.surUI(() -> ((TextView) vue).setText(valeur));
		}
	}

	public View getVue() {
		return vue;
	}

	/**
	 * Crée la vue du champ à sa place dans la fenêtre.
	 */
	public View creerVue(Context context) {
		// The subclass view is created first so that a subclass can adjust fields such as cadre
		// before they are applied below.
		vue = creerVueChamp(context);
		// Position and size are in density-independent units: a width of 100 on a density 2.0
		// screen becomes 200 pixels, and the cast drops any fraction.
		float densite = context.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams place = new FrameLayout.LayoutParams((int) (largeur * densite), (int) (hauteur * densite));
		place.leftMargin = (int) (x * densite);
		place.topMargin = (int) (y * densite);
		vue.setLayoutParams(place);
		vue.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (cadre != null) {
			// Skipped when cadre is null, which leaves any background set in creerVueChamp in
			// place.
			vue.setBackground(cadre.getDrawable());
		}
		if (vue instanceof TextView) {
			((TextView) vue).setText(libelle);
			((TextView) vue).setTypeface(police);
			// A negative color keeps the TextView's default text color.
			if (couleurTexte >= 0) {
				((TextView) vue).setTextColor(couleur(couleurTexte));
			}
		}
		if (ecouteClic) {
			// The click hands clicSurBoutonGauche to WDExecution.executer instead of running it
			// inside the listener.
			vue.setOnClickListener(v -> WDExecution.executer(this::clicSurBoutonGauche));
		}
		return vue;
	}

	protected View creerVueChamp(Context context) {
		return new TextView(context);
	}

	public void initialiserObjet() {
	}

	public void terminerInitialisation() {
	}

	public void activerEcoute() {
	}

	protected void activerEcouteurClic() {
		ecouteClic = true;
	}

	/**
	 * Code d'initialisation du champ.
	 */
	public void init() {
	}

	/**
	 * Does nothing unless overridden.
	 */
	public void clicSurBoutonGauche() {
	}

	public Typeface creerPolice_GEN(String nomPolice, double taille, int style) {
		return Typeface.create(nomPolice, style);
	}

	public void setFenetre(WDFenetre fenetre) {
		this.fenetre = fenetre;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public void setPositionInitiale(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur) {
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible) {
		this.visible = visible;
	}

	/**
	 * The initial value is kept as the image path, not as the label.
	 */
	public void setValeurInitiale(String valeur) {
		image = valeur;
	}

	public void setCadreExterieur(WDCadre cadre, int marge1, int marge2, int marge3, int marge4) {
		this.cadre = cadre;
	}

	public void setQuid(long quid) {
	}

	public void setChecksum(String checksum) {
	}

	public void setType(int type) {
	}

	public void setBulle(String bulle) {
	}

	public void setMenuContextuelSysteme() {
	}

	public void setNote(String note, String noteRuntime) {
	}

	public void setCurseurSouris(int curseur) {
	}

	public void setNavigable(boolean navigable) {
	}

	public void setEtatInitial(int etat) {
	}

	public void setPlan(int plan) {
	}

	public void setTailleMin(int largeur, int hauteur) {
	}

	public void setTailleMax(int largeur, int hauteur) {
	}

	public void setAltitude(int altitude) {
	}

	public void setAncrageInitial(int ancrage, int tauxX, int tauxY, int tauxLargeur, int tauxHauteur, int option) {
	}

	public void setTauxParallaxe(int tauxX, int tauxY) {
	}

	public void setPresenceLibelle(boolean presence) {
	}

	public void setPersistant(boolean persistant) {
	}
}
