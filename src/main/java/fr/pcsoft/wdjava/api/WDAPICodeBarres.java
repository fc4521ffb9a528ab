/*
 * Captures one barcode through the camera helper and reports the outcome in the shared error flag.
 */
package fr.pcsoft.wdjava.api;

import camera.CameraCodeBarres;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.media.WDCodeBarres;

/**
 * Fonctions CodeBarres.
 */
public final class WDAPICodeBarres {

	private WDAPICodeBarres() {
	}

	/**
	 * Lit le code devant la caméra ; sans code, ErreurDetectee devient vrai.
	 */
	public static WDObjet cbCapture() {
		String code = CameraCodeBarres.capturer();
		// Set on every call, so a success clears an earlier failure; a failure returns an empty
		// barcode, not null.
		WDObjet.ErreurDetectee.setValeur(code == null);
		return code == null ? new WDCodeBarres() : new WDCodeBarres(code);
	}
}
