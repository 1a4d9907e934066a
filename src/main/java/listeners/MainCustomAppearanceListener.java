package listeners;

import android.content.Intent;
import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;
import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;

/**
 * Opens the appearance screen the way MainButtonFragmentListener opens the background screen:
 * online and with unusedFlag unset, the rate dialog (and its interstitial) comes first, and
 * MainInterstitialListener opens the screen for unusedCount 1 when the ad closes.
 */
public class MainCustomAppearanceListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int unusedCount;
    public final Class<?> screen;

    public MainCustomAppearanceListener(MainActivity activity) {
        this(activity, 1, CustomAppearActivity.class);
    }

    public MainCustomAppearanceListener(MainActivity activity, int unusedCount, Class<?> screen) {
        this.activity = activity;
        this.unusedCount = unusedCount;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        activity.unusedCount = unusedCount;
        if (activity.isNetworkAvailable(activity)) {
            if (!activity.unusedFlag) {
                MainActivity.showRateDialog(activity);
            } else {
                activity.startActivity(new Intent(activity, screen));
                activity.unusedFlag = false;
            }
        } else {
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
