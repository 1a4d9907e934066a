/*
 * Callback contract reporting changes in muted state and in playback state.
 */
package app.ads;

public interface MuteListener {

    void onMuteChanged(final boolean muted);

    void onPlayingChanged(final boolean playing);

}
