/*
 * Runs the shortcut chosen in the integer preference recent_pos when the recents button is
 * long-pressed. It launches settings, web search, battery usage, voice command, the dialer or the
 * clock by intent, or it runs quick settings, split screen or the power dialog as global actions.
 * Each comparison re-reads the preference rather than caching it.
 */
package app.listener;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.View;

import com.cynevio.simplecontrol.navigationbar.Service.FloatingAccessibilityService;

public class RecentLongClickListener implements View.OnLongClickListener {
    public final FloatingAccessibilityService service;

    public RecentLongClickListener(FloatingAccessibilityService service) {
        this.service = service;
    }

    @Override
    public boolean onLongClick(View v) {
        // A stored 0, or a missing key, which reads as 0, means no shortcut. Values without a
        // matching branch fall through with nothing done.
        if (service.preferences.getInt("recent_pos", 0) != 0) {
            if (service.preferences.getInt("recent_pos", 0) == 1) {
                // Each intent carries FLAG_ACTIVITY_NEW_TASK because it is started from the
                // service rather than from an activity, which Android would otherwise reject.
                service.startActivity(new Intent("android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (service.preferences.getInt("recent_pos", 0) != 2) {
                if (service.preferences.getInt("recent_pos", 0) == 3) {
                    service.startActivity(new Intent("android.intent.action.WEB_SEARCH").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                } else if (service.preferences.getInt("recent_pos", 0) == 4) {
                    service.startActivity(new Intent("android.intent.action.POWER_USAGE_SUMMARY").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                } else if (service.preferences.getInt("recent_pos", 0) == 5) {
                    // Values 5, 6 and 10 go through performGlobalAction rather than intents.
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
                } else if (service.preferences.getInt("recent_pos", 0) == 6) {
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                } else if (service.preferences.getInt("recent_pos", 0) == 7) {
                    // Only the voice command launch is wrapped. A failure to start it is
                    // swallowed, so the long press simply has no visible effect.
                    try {
                        service.startActivity(new Intent("android.intent.action.VOICE_COMMAND").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                    }

                } else if (service.preferences.getInt("recent_pos", 0) == 8) {
                    service.startActivity(new Intent("android.intent.action.DIAL").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                } else if (service.preferences.getInt("recent_pos", 0) == 9) {
                    service.startActivity(new Intent("android.intent.action.QUICK_CLOCK").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                } else if (service.preferences.getInt("recent_pos", 0) == 10) {
                    service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);

                } else if (service.preferences.getInt("recent_pos", 0) == 11) {
                }
            }
        }
        // The long press is always reported as handled, even when no shortcut ran, so no click
        // follows it.
        return true;
    }
}
