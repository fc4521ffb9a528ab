/*
 * Map marker whose position, image, name and description are set from WL through properties. Its
 * text value is the name.
 */
package fr.pcsoft.wdjava.geo.map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * Marqueur d'une carte : sa position (copiée), son image, son nom et sa description.
 */
public class WDMarqueur extends WDObjet {

	/**
	 * Final and owned by the marker. getPosition returns this same object, so changes made through
	 * it move the marker.
	 */
	private final WDGeoPosition position = new WDGeoPosition();
	private String image = "";
	private String nom = "";
	private String description = "";

	public WDGeoPosition getPosition() {
		return position;
	}

	public String getImage() {
		return image;
	}

	public String getNom() {
		return nom;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String getString() {
		return nom;
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		switch (propriete) {
			case PROP_POSITION:
				// Copies the coordinates through the latitude and longitude properties. Any object
				// that answers them works, and later changes to the source do not move the marker.
				position.setProp(EWDPropriete.PROP_LATITUDE, valeur.getProp(EWDPropriete.PROP_LATITUDE));
				position.setProp(EWDPropriete.PROP_LONGITUDE, valeur.getProp(EWDPropriete.PROP_LONGITUDE));
				break;
			case PROP_IMAGE:
				image = valeur.getString();
				break;
			case PROP_NOM:
				nom = valeur.getString();
				break;
			case PROP_DESCRIPTION:
				description = valeur.getString();
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}
}
