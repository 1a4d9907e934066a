package app.navbar.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;
import com.cynevio.simplecontrol.navigationbar.activity.NavigationButtonActivity;

/**
 * Opens the navigation-button screen with "which_frag" "2". When online and interstitialFailed is
 * unset, the interstitial is shown instead.
 */
public class MainButtonFragmentListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainButtonFragmentListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Value 2 makes MainInterstitialListener open this same screen when an interstitial
        // closes.
        activity.nextScreen = 2;
        if (activity.isNetworkAvailable(activity)) {
            if (!activity.interstitialFailed) {
                MainActivity.showInterstitial(activity);
            } else {
                Intent intent = new Intent(activity,NavigationButtonActivity.class);
                intent.putExtra("which_frag", "2");
                activity.startActivity(intent);
                // The flag is cleared, so the next online click shows the interstitial again.
                activity.interstitialFailed = false;
            }
        } else {
            Intent intent = new Intent(activity,NavigationButtonActivity.class);
            intent.putExtra("which_frag", "2");
            activity.startActivity(intent);
        }
    }
}
