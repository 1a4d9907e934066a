/*
 * Switch listener on the main screen that stores the checked state as overlayGranted and as
 * isCheckedMain, then sends the styling broadcast.
 */
package app.navbar.listeners;

import android.widget.CompoundButton;

import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;

public class MainSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.overlayGranted = true;
        } else {
            activity.overlayGranted = false;
        }
        activity.prefsEditor.putBoolean("isCheckedMain", activity.overlayGranted);
        // commit writes synchronously, so the preference is saved before sendStylingBroadcast
        // runs.
        activity.prefsEditor.commit();
        activity.sendStylingBroadcast();
    }
}
