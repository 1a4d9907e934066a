/*
 * Handles a tap on the recents button. If the isCheckedVibrate preference is true it first gives a
 * 200 ms vibration, then has the accessibility service open the recent-apps overview through
 * GLOBAL_ACTION_RECENTS.
 */
package app.listener;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.os.VibrationEffect;
import android.view.View;

import com.cynevio.simplecontrol.navigationbar.Service.FloatingAccessibilityService;

public class RecentClickListener implements View.OnClickListener {
    public final FloatingAccessibilityService service;

    public RecentClickListener(FloatingAccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (service.preferences.getBoolean("isCheckedVibrate", false)) {
            // From API 26 a one-shot VibrationEffect at default amplitude is used, and any
            // exception is only printed so the recents action still runs. Older versions pass the
            // duration in milliseconds directly.
            if (sdkInt >= Build.VERSION_CODES.O) {
                try {
                    service.vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                service.vibrator.vibrate(200);
            }
        }
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
    }
}
