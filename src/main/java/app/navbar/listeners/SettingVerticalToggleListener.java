/*
 * Click handler for the vertical bar toggle: it copies the toggle's checked state into
 * verticalBarEnabled, then broadcasts with subSetting naming this option.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingVerticalToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingVerticalToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The state is read from the activity's toggle, not from the clicked view argument.
        if (activity.verticalBarToggle.isChecked()) {
            activity.verticalBarEnabled = true;
        } else {
            activity.verticalBarEnabled = false;
        }
        activity.subSetting = "Option_vertical";
        activity.sendStylingBroadcast();
    }
}
