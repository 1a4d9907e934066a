/*
 * Reacts to a pick in the icon list by broadcasting a "Bg_Icon" theme change; the picked position
 * itself is not stored here.
 */
package app.navbar.settings;

import navbar.listeners.PositionListener;

public class IconPickListener implements PositionListener {
    public final IconFragment fragment;

    public IconPickListener(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int pos) {
        fragment.themeSub = "Bg_Icon";
        fragment.broadcastTheme();
    }

}
