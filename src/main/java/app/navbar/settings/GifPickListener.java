/*
 * Stores the picked GIF grid position under "gif_pos" and sets "gif_uri" to an empty string. It
 * then broadcasts a "Bg_Image" theme change through the owning GifFragment.
 */
package app.navbar.settings;

import navbar.listeners.PositionListener;

public class GifPickListener implements PositionListener {
    public final GifFragment fragment;

    public GifPickListener(GifFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        fragment.editor.putInt("gif_pos", position);
        fragment.editor.putString("gif_uri", "");
        fragment.editor.commit();
        fragment.themeSub = "Bg_Image";
        fragment.broadcastTheme();
    }
}
