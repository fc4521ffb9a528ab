/*
 * Holds the one application context that the framework reads. WDApplication stores it at startup,
 * and getUserAgent depends on that having run first.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Application en cours : son contexte Android et son agent utilisateur.
 */
public final class ApplicationManager {

	private static final ApplicationManager instance = new ApplicationManager();

	private Context context = null;

	private ApplicationManager() {
	}

	public static ApplicationManager getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Package-private, so only code in this package can set the context, for example
	 * WDApplication.onCreate.
	 */
	void setContext(Context context) {
		this.context = context;
	}

	/**
	 * "paquet/version (Android version)".
	 */
	public String getUserAgent() {
		String version;
		try {
			// The version comes from the package's own manifest entry. If the lookup fails, the
			// version part is left empty, as in "pkg/ (Android 14)".
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "";
		}
		return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")";
	}
}
