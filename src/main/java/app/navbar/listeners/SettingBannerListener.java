/*
 * IronSource banner listener for the settings screen. When a load fails it hides the shimmer
 * placeholder and empties the banner container. The other banner events do nothing.
 */
package app.navbar.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

public class SettingBannerListener implements BannerListener {
    public final SettingActivity activity;

    /**
     * Container that holds the banner; it is emptied when loading fails.
     */
    public final FrameLayout container;

    public SettingBannerListener(SettingActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onBannerAdLoaded() {

    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        // The shimmer is hidden on the calling thread, while removeAllViews is posted to the UI
        // thread.
        activity.shimmerView.setVisibility(View.GONE);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                container.removeAllViews();
            }
        });
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {

    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLeftApplication() {

    }
}
