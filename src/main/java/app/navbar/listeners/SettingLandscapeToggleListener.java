/*
 * Click handler for the landscape toggle: it copies the toggle's checked state into
 * landscapeEnabled, then broadcasts with subSetting naming this option.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingLandscapeToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingLandscapeToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The state is read from the activity's toggle, not from the clicked view argument.
        if (activity.landscapeToggle.isChecked()) {
            activity.landscapeEnabled = true;
        } else {
            activity.landscapeEnabled = false;
        }
        activity.subSetting = "Option_landscape";
        activity.sendStylingBroadcast();
    }
}
