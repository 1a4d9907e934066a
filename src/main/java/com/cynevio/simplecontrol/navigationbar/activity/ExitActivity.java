/*
 * Shows the exit screen: the layout's two buttons get click listeners, and a native ad is
 * requested into the adLayout frame. The ad unit id comes from LauncherActivity.config, so that
 * static config must already be filled when this activity is created. When the ad arrives, the
 * anonymous listener keeps it in nativeAd, wraps it in a NativeAdView inside the frame and hands
 * its video events to ExitVideoCallback, while ExitAdListener receives the load outcome.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cynevio.simplecontrol.navigationbar.R;

import app.navbar.listeners.ExitAdListener;
import app.navbar.listeners.ExitFinishAffinityClickListener;
import app.navbar.listeners.ExitFinishClickListener;
import app.navbar.listeners.ExitVideoCallback;

/**
 * Opened by back on the home screen: one button stays in the app, the other leaves it. A native
 * ad slot loads as on the home screen.
 */
public class ExitActivity extends AppCompatActivity {

    /**
     * Looked up before loadAd is called, so it is already set when the load callback adds to it.
     */
    public FrameLayout adLayout;
    public NativeAd nativeAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        adLayout = findViewById(R.id.adLayout);
        findViewById(R.id.btnStay).setOnClickListener(new ExitFinishClickListener(this));
        findViewById(R.id.btnExit).setOnClickListener(new ExitFinishAffinityClickListener(this));

        AdLoader.Builder builder = new AdLoader.Builder(this, LauncherActivity.config.getAdNative());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                nativeAd = ad;
                NativeAdView adView = new NativeAdView(ExitActivity.this);
                adView.setNativeAd(ad);
                adLayout.addView(adView);
                ad.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new ExitVideoCallback(ExitActivity.this));
            }
        });
        // Video in the ad starts without sound; the options are attached to the builder before
        // build(), so the built loader carries them.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // A failed load hides the ad slot.
        AdLoader adLoader = builder.withAdListener(new ExitAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
