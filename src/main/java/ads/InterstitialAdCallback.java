/*
 * Reacts to the end of an interstitial whether it was dismissed or never shown: it empties
 * InterstitialAdHolder so the spent ad is not shown again, then starts the held intent from the
 * held activity.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Once the interstitial is dismissed or fails to show, the held ad is dropped and the screen the
 * click asked for opens, for request code 31.
 */
public class InterstitialAdCallback extends FullScreenContentCallback {
    public final Intent intent;
    public final Activity activity;

    public InterstitialAdCallback(Intent intent, Activity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdHolder.ad = null;
        // The result comes back to activity.onActivityResult with request code 31.
        activity.startActivityForResult(intent, 31);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdHolder.ad = null;
        activity.startActivityForResult(intent, 31);
    }
}
