/*
 * Saves the custom-icon switch state under "CustomCheck" and refreshes the icon list so it
 * redraws. It then broadcasts a theme change with the sub-type "Bg_Icon".
 */
package app.navbar.settings;

import android.widget.CompoundButton;

public class CustomCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final IconFragment fragment;

    public CustomCheckListener(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        fragment.editor.putBoolean("CustomCheck", b);
        fragment.editor.commit();
        fragment.iconAdapter.notifyDataSetChanged();
        fragment.themeSub = "Bg_Icon";
        fragment.broadcastTheme();
    }
}
