/*
 * Click handler for the portrait toggle: it copies the toggle's checked state into
 * portraitEnabled, then broadcasts with subSetting naming this option.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingPortraitToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingPortraitToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The state is read from the activity's toggle, not from the clicked view argument.
        if (activity.portraitToggle.isChecked()) {
            activity.portraitEnabled = true;
        } else {
            activity.portraitEnabled = false;
        }
        activity.subSetting = "Option_portrait";
        activity.sendStylingBroadcast();
    }
}
