/*
 * Click handler for the notification toggle: it passes the new state to showNotification, saves it
 * as isCheckedNotification and broadcasts with subSetting Option_notification.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingNotificationToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingNotificationToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.notificationToggle.isChecked()) {
            activity.notificationEnabled = true;
            activity.showNotification(activity.getApplicationContext(), Boolean.TRUE);
        } else {
            activity.notificationEnabled = false;
            activity.showNotification(activity.getApplicationContext(), Boolean.FALSE);
        }
        // Unlike the other setting toggles here, this one also saves its state, with an
        // asynchronous apply, before the broadcast.
        activity.prefsEditor.putBoolean("isCheckedNotification", activity.notificationEnabled);
        activity.prefsEditor.apply();
        activity.subSetting = "Option_notification";
        activity.sendStylingBroadcast();
    }
}
