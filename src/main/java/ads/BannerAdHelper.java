/*
 * Adds a banner view to a screen's ad container and loads it, reading the on/off flag and unit id
 * from LauncherActivity.config on every call; nothing happens when banners are off.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cynevio.simplecontrol.navigationbar.activity.LauncherActivity;

/**
 * Loads the banner of LauncherActivity.config into a screen's ad slot.
 */
public class BannerAdHelper {

    /**
     * With banners switched on, adds a banner for the configured unit to adMobView and loads it;
     * a failed load hides the whole ad area, adLayout.
     */
    public static void load(Activity activity, ViewGroup adMobView, final View adLayout) {
        if (LauncherActivity.config.isBannerSTATUS()) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(LauncherActivity.config.getAdBanner());
            // Each call adds a new AdView, so calling load twice for one container shows two
            // banners.
            adMobView.addView(adView);
            // The listener is set before loadAd so that a failed first load is seen; a successful
            // load leaves adLayout as it is.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adLayout.setVisibility(View.GONE);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
