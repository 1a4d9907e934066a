/*
 * Holds message handlers; RESULT logs its parameters at debug level under the tag Ads.
 */
package app.ads;

import android.util.Log;

import java.util.Map;

// JS 메시지 처리기
public final class GmsgHandlers {
	public static final Handler RESULT = params -> Log.d("Ads", "JS result: " + params);

	public interface Handler {
		void handle(Map<String, String> params);
	}

	private GmsgHandlers() {
	}
}
