/*
 * Shows an application drawable in an ImageView that is scaled to fit and centred. The drawable is
 * found by idImage from the path given as the field's initial value. The image is resolved only
 * once, when the view is built, so setValeurInitiale must have run before creerVue.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.graphics.Typeface;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Champ image : il montre l'image de l'application qui porte le nom de son fichier.
 */
public class WDChampImage extends WDChamp {

	@Override
	protected View creerVueChamp(Context context) {
		ImageView vueImage = new ImageView(context);
		// FIT_CENTER keeps the image's proportions inside the field's bounds.
		vueImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		vueImage.setImageResource(idImage(image));
		return vueImage;
	}

	public void setTransparence(int transparence) {
	}

	public void setParamImage(int mode, int option, boolean proportionnel, int zoom) {
	}

	public void setSymetrie(int symetrie) {
	}

	public void setZoneClicage(boolean zone) {
	}

	public void setPCodeMultitouch(boolean multitouch) {
	}

	public void setChargementEnTacheDeFond(boolean tacheDeFond) {
	}

	public void setOrientationExif(boolean exif) {
	}

	public void setParamAnimation(int type, int sens, boolean boucle, int duree, boolean option1, boolean option2) {
	}

	public void setAnimationInitiale(boolean animation) {
	}

	public void setStyleLibelle(int couleur, Typeface police, int option, int couleurFond, int couleurOmbre) {
	}
}
