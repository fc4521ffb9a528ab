/*
 * Keeps markers, the shown position and the zoom; each call to ajouterMarqueur, afficherPosition
 * or setZoom rewrites the view's text as the position, the zoom and one line per marker.
 */
package carte;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google map renderer, which can't be had here: a plain view that keeps the
 * markers, the shown position and the zoom, and lists them as text.
 */
public class VueCarte extends TextView {

	public static final class Marqueur {
		public final String nom, description, image;
		public final double latitude, longitude;

		Marqueur(String nom, String description, String image, double latitude, double longitude) {
			this.nom = nom;
			this.description = description;
			this.image = image;
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}

	private final List<Marqueur> marqueurs = new ArrayList<>();
	private double latitude, longitude;
	private int zoom;

	public VueCarte(Context context) {
		super(context);
	}

	public List<Marqueur> getMarqueurs() {
		return marqueurs;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getZoom() {
		return zoom;
	}

	public void ajouterMarqueur(String nom, String description, String image, double latitude, double longitude) {
		marqueurs.add(new Marqueur(nom, description, image, latitude, longitude));
		montrer();
	}

	public void afficherPosition(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
		montrer();
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
		montrer();
	}

	private void montrer() {
		StringBuilder texte = new StringBuilder("Carte (" + latitude + ", " + longitude + "), zoom " + zoom);
		for (Marqueur marqueur : marqueurs) {
			texte.append("\n[").append(marqueur.image).append("] ").append(marqueur.nom).append(" (").append(marqueur.latitude)
					.append(", ").append(marqueur.longitude).append(") ").append(marqueur.description.replace("\r\n", " "));
		}
		setText(texte);
	}
}
