/*
 * Writes framework traces to the Android log under the WDDebug tag.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/**
 * Traces de débogage du framework, dans le journal Android.
 */
public final class DebugLog {

	private static final String TAG = "WDDebug";

	private DebugLog() {
	}

	public static boolean isEnabled() {
		// Follows the Android log settings for the tag at debug level.
		return Log.isLoggable(TAG, Log.DEBUG);
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void logException(String message, Throwable e) {
		Log.e(TAG, message, e);
	}

	public static void assertTrue(boolean condition, String message) {
		// A failed assertion is only logged as a warning, and execution continues.
		if (!condition) {
			Log.w(TAG, "Assertion : " + message);
		}
	}
}
