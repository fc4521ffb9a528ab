/*
 * Android application class that hands itself to ApplicationManager as the framework context when
 * it is created.
 */
package fr.pcsoft.wdjava.core.application;

import android.app.Application;

/**
 * Application Android : rend son contexte au framework dès sa création.
 */
public class WDApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ApplicationManager.getInstance().setContext(this);
	}
}
