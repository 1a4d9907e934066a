/*
 * Stores the picked image grid position under "image_pos" and sets "image_uri" to an empty string.
 * It then broadcasts a "Bg_Image" theme change through the owning ImageFragment.
 */
package app.navbar.settings;

import navbar.listeners.PositionListener;

public class ImagePickListener implements PositionListener {
    public final ImageFragment fragment;

    public ImagePickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        fragment.editor.putInt("image_pos", position);
        fragment.editor.putString("image_uri", "");
        fragment.editor.commit();
        fragment.themeSub = "Bg_Image";
        fragment.broadcastTheme();
    }
}
