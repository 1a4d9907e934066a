/*
 * Writes the outcome of an interstitial load into InterstitialAdHolder.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in InterstitialAdHolder; a failed load leaves it empty.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Replaces any ad still held from an earlier load.
        InterstitialAdHolder.ad = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load also drops an ad held from an earlier load.
        InterstitialAdHolder.ad = null;
    }
}
