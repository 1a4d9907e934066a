/*
 * Acts only after the ad loader reports success, and all view work goes through the HomeActivity
 * passed in, whose ll_progress row and fl_adplaceholder group must exist in its layout.
 */
package listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cynevio.simplecontrol.navigationbar.R;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;

import app.navbar.listeners.HomeVideoCallback;

/**
 * Keeps the loaded native ad in HomeActivity, shows it in the ad slot in place of the loading row
 * and follows the ad's video.
 */
public class HomeNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final HomeActivity activity;

    public HomeNativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Kept on the activity so the ad stays reachable after this callback returns.
        activity.nativeAd = nativeAd;
        activity.ll_progress.setVisibility(View.GONE);
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(nativeAd);
        ((ViewGroup) activity.findViewById(R.id.fl_adplaceholder)).addView(adView);
        // Video lifecycle events for this ad then go to HomeVideoCallback, built with the same
        // activity.
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new HomeVideoCallback(activity));
    }
}
