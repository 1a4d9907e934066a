// Stand-in for Google Mobile Ads' AdView: a banner slot that loads a blank banner for a non-empty ad
// unit id and fails for an empty one, reporting to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // No ad size is required here, while the real AdView throws IllegalStateException when the
        // size or unit id is unset.
        final boolean empty = adUnitId == null || adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (empty) {
                    adListener.onAdFailedToLoad(LoadAdError.invalidAdUnitId());
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
