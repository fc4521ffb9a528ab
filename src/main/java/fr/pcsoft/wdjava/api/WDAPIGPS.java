/*
 * Reads the GPS state and the last known GPS fix through the system LocationManager, which is
 * fetched from the application context on every call.
 */
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.ApplicationManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * Fonctions GPS, sur le LocationManager d'Android.
 */
public final class WDAPIGPS {

	private WDAPIGPS() {
	}

	private static LocationManager getLocationManager() {
		return (LocationManager) ApplicationManager.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * 1 quand le GPS est activé, 0 sinon.
	 */
	public static WDObjet gpsEtat() {
		// Tells whether the GPS provider is enabled, not whether a fix is available.
		return new WDEntier4(getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0);
	}

	/**
	 * Dernière position connue du GPS ; (0, 0) sans position.
	 */
	@SuppressWarnings("MissingPermission")
	public static WDObjet gpsRecuperePosition() {
		// getLastKnownLocation starts no new request, so the fix may be old or null. Only
		// GPS_PROVIDER is asked; network-based positions are not used.
		Location position = getLocationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return position == null ? new WDGeoPosition() : new WDGeoPosition(position.getLatitude(), position.getLongitude());
	}
}
