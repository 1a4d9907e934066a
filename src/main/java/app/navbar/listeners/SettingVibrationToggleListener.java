/*
 * Click handler for the vibration toggle: it copies the toggle's checked state into
 * vibrateEnabled, then broadcasts with subSetting naming this option.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingVibrationToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingVibrationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The state is read from the activity's toggle, not from the clicked view argument.
        if (activity.vibrateToggle.isChecked()) {
            activity.vibrateEnabled = true;
        } else {
            activity.vibrateEnabled = false;
        }
        activity.subSetting = "Option_vibration";
        activity.sendStylingBroadcast();
    }
}
