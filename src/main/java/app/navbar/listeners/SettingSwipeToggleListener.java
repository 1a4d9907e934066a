/*
 * Click handler for the swipe toggle: it stores the checked state in swipeEnabled, sets subSetting
 * to Option_swipe and broadcasts, without saving anything to preferences.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingSwipeToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingSwipeToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.swipeEnabled = activity.swipeToggle.isChecked();
        activity.subSetting = "Option_swipe";
        activity.sendStylingBroadcast();
    }
}
