/*
 * AdShowHelper callback that shows the IronSource interstitial for the DefaultInterstitial
 * placement, posting the call so it always runs on the home activity's UI thread, whichever thread
 * calls it.
 */
package app.navbar.listeners;

import com.ironsource.mediationsdk.IronSource;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;

import adhelper.AdShowHelper;

public class HomeInterstitialShowListener implements AdShowHelper.AdShowHelperCallback {
    public final HomeActivity activity;

    public HomeInterstitialShowListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {

            public void run() {
                IronSource.showInterstitial("DefaultInterstitial");
            }
        });
    }
}
