package listeners;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;

import app.navbar.listeners.HomeVideoCallback;

/**
 * Keeps the loaded native ad in HomeActivity, hides the loading row and follows the ad's video.
 */
public class HomeNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final HomeActivity activity;

    public HomeNativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        activity.ll_progress.setVisibility(View.GONE);
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new HomeVideoCallback(activity));
    }
}
