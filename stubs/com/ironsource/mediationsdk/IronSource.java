// Stand-in for the IronSource mediation SDK: no network; with an empty app key loads fail, with any
// other key a blank ad loads. Events reach the listeners on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL, BANNER
    }

    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        // The activity and the ad units are ignored here and only the key is kept, while the real
        // SDK initialises each listed unit.
        IronSource.appKey = appKey;
    }

    // The blank ads follow no activity, so the lifecycle calls have nothing to do.
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final boolean loaded = hasAppKey();
        post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = loaded;
                if (interstitialListener == null) {
                    return;
                }
                if (loaded) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(noAppKey());
                }
            }
        });
    }

    /** Shows the loaded interstitial: opened and shown, then closed; with none loaded, a show failure. */
    public static void showInterstitial(String placementName) {
        // placementName is ignored here, while the real SDK shows the ad for that placement.
        final boolean ready = interstitialReady;
        interstitialReady = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener == null) {
                    return;
                }
                if (!ready) {
                    interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial is loaded."));
                    return;
                }
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialListener != null) {
                            interstitialListener.onInterstitialAdClosed();
                        }
                    }
                });
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        // The size argument is ignored here, while the real SDK sizes the banner from it.
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        final boolean loaded = hasAppKey();
        post(new Runnable() {
            @Override
            public void run() {
                if (banner.bannerListener == null) {
                    return;
                }
                if (loaded) {
                    banner.bannerListener.onBannerAdLoaded();
                } else {
                    banner.bannerListener.onBannerAdLoadFailed(noAppKey());
                }
            }
        });
    }

    private static boolean hasAppKey() {
        return appKey != null && !appKey.isEmpty();
    }

    private static IronSourceError noAppKey() {
        return new IronSourceError(508, "Init failed: the app key is empty.");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
