// Stand-in for Google Mobile Ads' InterstitialAd: a blank full-screen ad, loaded for a non-empty ad
// unit id; it can be shown once. Results reach the callbacks on the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The request is ignored and any non-empty id loads at once, with no server
                // request.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(LoadAdError.invalidAdUnitId());
                } else {
                    callback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Reports shown, then dismissed; an ad that was shown already reports a failure to show. */
    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback == null) {
                    return;
                }
                if (again) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown."));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                // Dismissal follows on the next message here, where the real ad reports it only
                // when the user closes it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fullScreenContentCallback != null) {
                            fullScreenContentCallback.onAdDismissedFullScreenContent();
                        }
                    }
                });
            }
        });
    }
}
