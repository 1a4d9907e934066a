/*
 * Binder interface carrying the five video lifecycle events, including mute changes.
 */
package app.ads;

import android.os.IInterface;

public interface VideoStateListener extends IInterface {
	void onVideoMute(boolean muted);

	void onVideoEnd();

	void onVideoPause();

	void onVideoPlay();

	void onVideoStart();
}
