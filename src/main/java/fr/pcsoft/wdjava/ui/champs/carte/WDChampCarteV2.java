/*
 * Wraps a VueCarte as a window field and forwards markers, the displayed position and the zoom to
 * it on the UI thread through WDExecution.surUI. Only the zoom property is handled here; every
 * other property goes to WDChamp.
 */
package fr.pcsoft.wdjava.ui.champs.carte;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import carte.VueCarte;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDExecution;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Champ carte, rendu par la carte de remplacement (VueCarte).
 */
public class WDChampCarteV2 extends WDChamp {

	@Override
	protected View creerVueChamp(Context context) {
		return new VueCarte(context);
	}

	public VueCarte getCarte() {
		// Null before creerVue has run, so the calls below need the view to exist.
		return (VueCarte) vue;
	}

	public void ajouterMarqueur(WDMarqueur marqueur) {
		WDGeoPosition position = marqueur.getPosition();
		// The position object is fetched now, but its latitude and longitude are read when the UI
		// task runs.
		WDExecution.surUI(() -> getCarte().ajouterMarqueur(marqueur.getNom(), marqueur.getDescription(), marqueur.getImage(),
				position.getLatitude(), position.getLongitude()));
	}

	public void afficherPosition(WDGeoPosition position) {
		WDExecution.surUI(() -> getCarte().afficherPosition(position.getLatitude(), position.getLongitude()));
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		// The zoom is read on the UI thread, and its result comes back to the caller wrapped as a
		// WDEntier4.
		return propriete == EWDPropriete.PROP_ZOOM ? new WDEntier4(WDExecution.surUI(() -> getCarte().getZoom())) : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (propriete == EWDPropriete.PROP_ZOOM) {
			WDExecution.surUI(() -> getCarte().setZoom(valeur.getInt()));
		} else {
			super.setProp(propriete, valeur);
		}
	}

	public void setImageMarqueur(String image) {
	}

	public void setParamZoom(boolean boutons, boolean geste) {
	}

	public void setModeCarte(int mode) {
	}

	public void setStyleLibelle(int couleur, Typeface police, int option, int couleurFond, int couleurOmbre) {
	}
}
