/*
 * Ad listener for the home screen that hides the activity's ll_progress view when an ad fails to
 * load; other ad events use base behavior.
 */
package app.navbar.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;

public class HomeAdListener extends AdListener {
    public final HomeActivity activity;

    public HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.ll_progress.setVisibility(View.GONE);
    }
}
