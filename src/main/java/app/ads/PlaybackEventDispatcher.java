/*
 * Holds the listener that receives playback info and labels.
 */
package app.ads;

public final class PlaybackEventDispatcher {
	public final Listener listener;

	public PlaybackEventDispatcher(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onPlaybackInfo(PlaybackInfo info);

		void onLabel(String label);
	}
}
