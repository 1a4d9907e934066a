/*
 * Click handler that routes the settings screen's back button through onBackPressed, like the
 * system back key.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingBackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
