/*
 * Builds a Button for a generated button field. The resting style sets the text color and font,
 * while the pressed style sets only the text color. An application drawable named after the
 * background image replaces the frame. creerVueChamp runs inside WDChamp.creerVue, so dropping the
 * frame there keeps the base class from painting over the image background.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Bouton : son libellé change de couleur quand il est enfoncé ; son image de fond, si l'application
 * l'a, remplace son cadre.
 */
public class WDBouton extends WDChamp {

	private int couleurEnfonce = -1;
	private String imageFond = "";

	@Override
	protected View creerVueChamp(Context context) {
		Button bouton = new Button(context);
		// le libellé tel qu'écrit, à la taille du champ
		bouton.setAllCaps(false);
		// Both minimum heights and the padding are cleared so the button can shrink to the field
		// height computed in creerVue.
		bouton.setMinHeight(0);
		bouton.setMinimumHeight(0);
		bouton.setPadding(0, 0, 0, 0);
		int idFond = idImage(imageFond);
		if (idFond != 0) {
			// Clearing cadre here stops WDChamp.creerVue from replacing this background with the
			// frame drawable.
			cadre = null;
			bouton.setBackgroundResource(idFond);
		}
		return bouton;
	}

	@Override
	public View creerVue(Context context) {
		Button bouton = (Button) super.creerVue(context);
		// The pressed state is listed before the empty catch-all because a ColorStateList uses the
		// first entry that matches. A color left at -1 maps to 0, which is transparent.
		bouton.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
				new int[]{couleur(couleurEnfonce), couleur(couleurTexte)}));
		return bouton;
	}

	public void setStyleLibelleRepos(int couleur, Typeface police, int option, int couleurOmbre) {
		couleurTexte = couleur;
		this.police = police;
	}

	public void setStyleLibelleEnfonce(int couleur, Typeface police, int option, int couleurOmbre) {
		couleurEnfonce = couleur;
	}

	public void setStyleLibelleSurvol(int couleur, Typeface police, int option, int couleurOmbre) {
	}

	public void setCadreRepos(WDCadre cadre) {
		this.cadre = cadre;
	}

	public void setCadreSurvol(WDCadre cadre) {
	}

	public void setCadreEnfonce(WDCadre cadre) {
	}

	public void setImageFond(String image, int mode, int transparence, int option, int etats) {
		imageFond = image;
	}

	public void setImageFond9Images(int[] modes, int gauche, int haut, int droite, int bas) {
	}

	public void setImage(String image, int mode, int etats, int position, Object option1, Object option2, Object option3) {
	}

	public void setNumTab(int numero) {
	}

	public void setLettreAppel(int lettre) {
	}

	public void setTypeBouton(int type) {
	}

	public void setTypeActionPredefinie(int action) {
	}

	public void setBoutonOnOff(boolean onOff) {
	}

	public void setLibelleVAlign(int cadrage) {
	}

	public void setLibelleHAlign(int cadrage) {
	}

	public void setImageEtat(int etats) {
	}

	public void setImageFondEtat(int etats) {
	}
}
