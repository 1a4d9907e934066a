/*
 * A process-wide static slot: the load callback fills it and the show callback empties it.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial loaded for the main screen, or null when none is ready.
 */
public class InterstitialAdHolder {
    public static InterstitialAd ad;
}
