/*
 * Click handler that has CustomAppearActivity open its color picker for the button color.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.R;
import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;

public class CustomAppearButtonColorListener implements View.OnClickListener {
    public final CustomAppearActivity activity;

    public CustomAppearButtonColorListener(CustomAppearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The id tells openColorPicker which color is being edited; the background listener passes
        // colorpicker_nav_bg instead.
        activity.openColorPicker(R.id.colorpicker_btn);
    }
}
