/*
 * Android API level constants to pass to PlatformUtils.isAtLeast.
 */
package fr.pcsoft.wdjava.core.compat;

/**
 * Niveaux d'API Android dont le framework a besoin.
 */
public final class AndroidVersion {

	/**
	 * Android 2.2.
	 */
	public static final int FROYO = 8;

	private AndroidVersion() {
	}
}
