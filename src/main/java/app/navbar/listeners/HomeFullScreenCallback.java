/*
 * Full-screen callback for the launcher interstitial, reaching the launcher activity through the
 * LauncherAdLoadCallback that attached it.
 */
package app.navbar.listeners;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;

public class HomeFullScreenCallback  extends FullScreenContentCallback {
    public final LauncherAdLoadCallback loadCallback;

    public HomeFullScreenCallback(LauncherAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    /**
     * Dismissal does nothing, because the load callback has already started HomeActivity and
     * finished the launcher.
     */
    @Override
    public void onAdDismissedFullScreenContent() {}

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // On a show failure the stored ad is dropped; after 2000 ms HomeActivity is started and
        // the launcher finished.
        loadCallback.activity.interstitialAd = null;
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(loadCallback.activity, HomeActivity.class);
                loadCallback.activity.startActivity(intent);
                loadCallback.activity.finish();
            }
        },2000);
    }

    @Override
    public void onAdShowedFullScreenContent() {}

}
