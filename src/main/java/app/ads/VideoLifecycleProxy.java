/*
 * Adapter that forwards each of the five video lifecycle events unchanged to the wrapped
 * VideoController callbacks.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleProxy extends VideoCallbackBase {
	public final VideoController.VideoLifecycleCallbacks callback;

	public VideoLifecycleProxy(VideoController.VideoLifecycleCallbacks callback) {
		// The callback is not checked here, so a null one fails on the first forwarded event.
		this.callback = callback;
	}

	@Override
	public final void onVideoMute(boolean muted) {
		callback.onVideoMute(muted);
	}

	@Override
	public final void onVideoEnd() {
		callback.onVideoEnd();
	}

	@Override
	public final void onVideoPause() {
		callback.onVideoPause();
	}

	@Override
	public final void onVideoPlay() {
		callback.onVideoPlay();
	}

	@Override
	public final void onVideoStart() {
		callback.onVideoStart();
	}
}
