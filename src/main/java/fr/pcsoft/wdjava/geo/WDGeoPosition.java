/*
 * Geographic point kept as two doubles. WL sees it as the text "lat,lon" and through the latitude
 * and longitude properties. Other properties go to WDObjet.
 */
package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Position géographique : latitude et longitude en degrés.
 */
public class WDGeoPosition extends WDObjet {

	private double latitude = 0;
	private double longitude = 0;

	public WDGeoPosition() {
	}

	public WDGeoPosition(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public String getString() {
		return TypeUtils.toString(latitude) + "," + TypeUtils.toString(longitude);
	}

	@Override
	public void setValeur(WDObjet valeur) {
		// Copies the coordinates instead of sharing the object. The cast throws ClassCastException
		// for any other type, including a WDInstance that wraps a position.
		WDGeoPosition position = (WDGeoPosition) valeur;
		latitude = position.latitude;
		longitude = position.longitude;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete) {
		switch (propriete) {
			case PROP_LATITUDE:
				// Each read returns a new WDReel, so changing that value does not move the
				// position.
				return new WDReel(latitude);
			case PROP_LONGITUDE:
				return new WDReel(longitude);
			default:
				return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		switch (propriete) {
			case PROP_LATITUDE:
				// The value is read through getDouble, so its own type decides how text or
				// integers convert.
				latitude = valeur.getDouble();
				break;
			case PROP_LONGITUDE:
				longitude = valeur.getDouble();
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}
}
