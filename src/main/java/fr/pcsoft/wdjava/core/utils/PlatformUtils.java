/*
 * Reports the runtime platform and compares the running Android API level.
 */
package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

import fr.pcsoft.wdjava.core.application.Platform;

/**
 * Plate-forme d'exécution et sa version.
 */
public final class PlatformUtils {

	private PlatformUtils() {
	}

	/**
	 * Le framework s'exécute sur Android.
	 */
	public static Platform getPlatform() {
		return Platform.ANDROID;
	}

	/**
	 * Vrai si le système a au moins le niveau d'API donné (voir AndroidVersion).
	 */
	public static boolean isAtLeast(int niveauApi) {
		// With AndroidVersion.FROYO (8), this is true on API level 8 and above.
		return Build.VERSION.SDK_INT >= niveauApi;
	}
}
