/*
 * Chooses between showing the interstitial and opening the target screen at once, based on
 * MainActivity's network check and its interstitialFailed flag; the screen and its nextScreen code
 * come from the constructor.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;
import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;

/**
 * Opens the appearance screen the way MainButtonFragmentListener opens the background screen:
 * online and with interstitialFailed unset, the interstitial comes first, and
 * MainInterstitialListener opens the screen for nextScreen 1 when the ad closes.
 */
public class MainCustomAppearanceListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int nextScreen;
    public final Class<?> screen;

    public MainCustomAppearanceListener(MainActivity activity) {
        this(activity, 1, CustomAppearActivity.class);
    }

    public MainCustomAppearanceListener(MainActivity activity, int nextScreen, Class<?> screen) {
        this.activity = activity;
        this.nextScreen = nextScreen;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // Set before any branch, so the interstitial's close handler finds the right code when the
        // ad path is taken.
        activity.nextScreen = nextScreen;
        if (activity.isNetworkAvailable(activity)) {
            if (!activity.interstitialFailed) {
                MainActivity.showInterstitial(activity);
            } else {
                activity.startActivity(new Intent(activity, screen));
                // Cleared after opening the screen directly, so the next online click tries the
                // interstitial again; offline clicks leave the flag as it is.
                activity.interstitialFailed = false;
            }
        } else {
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
