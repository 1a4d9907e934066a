// Stand-in for Google Mobile Ads' NativeAdView: holds the native ad and shows a plain block with the word "Ad".
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        TextView block = new TextView(getContext());
        block.setText("Ad");
        block.setGravity(Gravity.CENTER);
        block.setPadding(0, 40, 0, 40);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.DKGRAY);
        // Each call adds a grey "Ad" block; the real class does not.
        addView(block);
    }
}
