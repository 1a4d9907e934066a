/*
 * Reacts to IronSource interstitial events for MainActivity and reads and writes that activity's
 * fields. The close event turns nextScreen into a started activity. A load failure marks
 * interstitialFailed. Opening is logged, and the remaining events do nothing.
 */
package app.navbar.listeners;

import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;
import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;
import com.cynevio.simplecontrol.navigationbar.activity.NavigationButtonActivity;
import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

/**
 * Interstitial events for the main screen; nextScreen chooses which screen opens when the ad
 * closes.
 */
public  class MainInterstitialListener implements InterstitialListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override  public void onInterstitialAdClosed() {
        // 1 opens CustomAppearActivity, 2 opens NavigationButtonActivity with which_frag "2", and
        // 3 opens SettingActivity; any other value opens nothing. nextScreen is not reset, so a
        // later close reuses the same value.
        int i = activity. nextScreen;
        if (i  == 1) {
            Intent intent = new Intent(activity, CustomAppearActivity.class);
            activity.startActivity(intent);
        } else if (i == 2) {
            // which_frag "2" matches the extra MainButtonFragmentListener sets when it opens this
            // screen without the ad.
            Intent intent2 = new Intent(activity, NavigationButtonActivity.class);
            intent2.putExtra("which_frag", "2");
            activity.startActivity(intent2);
        } else if (i == 3) {
            Intent intent = new Intent(activity, SettingActivity.class);
            activity.startActivity(intent);
        }
    }
    @Override  public void onInterstitialAdLoadFailed(IronSourceError er) {
        // Once set, MainButtonFragmentListener skips the interstitial on its next online click and
        // opens the screen directly.
        activity.interstitialFailed=true;
    }
    /**
     * Logged at error level under tag print; the callbacks below do nothing.
     */
    @Override  public void onInterstitialAdOpened() {
        Log.e("print","ad open: ");
    }
    @Override  public void onInterstitialAdShowSucceeded() {}
    @Override  public void onInterstitialAdShowFailed(IronSourceError er)  {}
    @Override  public void onInterstitialAdClicked()    {}
    @Override  public void onInterstitialAdReady()        {}
}
