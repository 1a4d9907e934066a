/*
 * Handles the result of loading the launcher interstitial, and both outcomes lead to HomeActivity
 * and finish the launcher. A loaded ad is stored on the launcher and given a
 * HomeFullScreenCallback that deals with show failures. A failed load waits 2000 ms before moving
 * on.
 */
package app.navbar.listeners;

import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;
import com.cynevio.simplecontrol.navigationbar.activity.LauncherActivity;

/**
 * A callback to handle the event of an interstitial ad being loaded.
 */
public class LauncherAdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Launcher that receives the ad and is finished; HomeFullScreenCallback also reaches it
     * through this field.
     */
    public final LauncherActivity activity;

    public LauncherAdLoadCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The full-screen callback is attached before show, so a show failure is reported to
        // HomeFullScreenCallback.
        interstitialAd.setFullScreenContentCallback(new HomeFullScreenCallback(this));
        // HomeActivity is started first, then the ad is shown from the launcher, and the launcher
        // is finished last.
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }

        activity.finish();
    }


    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // The launcher's ad reference is cleared, so the null check in onAdLoaded cannot see a
        // stale ad.
        activity.interstitialAd = null;
        Handler handler =new Handler();
        // The Handler is created on the calling thread's looper; after 2000 ms it opens
        // HomeActivity and closes the launcher.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        },2000);

    }
}
