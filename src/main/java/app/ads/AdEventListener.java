/*
 * Binder interface for ad callbacks: a result, an error code, and the load, open, close, failure,
 * impression and swipe events.
 */
package app.ads;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
	void onResult(AdResult result);

	void onError(int code);

	void onAdOpened();

	void onAdClosed();

	void onAdLoaded();

	void onAdFailed();

	void onAdImpression();

	void onAdSwipe();
}
