/*
 * Logs under the tag "Ads" with the throwable's stack trace: logError at error level,
 * logRemoteError at warning level.
 */
package app.ads;

import android.util.Log;

public final class AdLogger {
	private static final String TAG = "Ads";

	private AdLogger() {
	}

	public static void logError(String message, Throwable error) {
		Log.e(TAG, message, error);
	}

	public static void logRemoteError(String message, Throwable error) {
		Log.w(TAG, message, error);
	}
}
