/*
 * Click handler that has CustomAppearActivity open its color picker for the navigation bar
 * background.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.R;
import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;

public class CustomAppearNavBgColorListener implements View.OnClickListener {
    public final CustomAppearActivity activity;

    public CustomAppearNavBgColorListener(CustomAppearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The id tells openColorPicker which color is edited; the button color listener passes
        // colorpicker_btn instead.
        activity.openColorPicker(R.id.colorpicker_nav_bg);
    }
}
