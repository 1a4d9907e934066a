// Stand-in for Google Mobile Ads' video controller: only its lifecycle callbacks, which do nothing by default.
package com.google.android.gms.ads;

public final class VideoController {
	private VideoController() {
	}

	public abstract static class VideoLifecycleCallbacks {
		public void onVideoStart() {
		}

		public void onVideoPlay() {
		}

		public void onVideoPause() {
		}

		public void onVideoEnd() {
		}

		public void onVideoMute(boolean muted) {
		}
	}
}
