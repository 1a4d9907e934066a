/*
 * Ad listener for the exit screen that hides the activity's ad layout when an ad fails to load, so
 * no empty space remains; other events keep base behavior.
 */
package app.navbar.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cynevio.simplecontrol.navigationbar.activity.ExitActivity;

public  class ExitAdListener extends AdListener {
    public final ExitActivity activity;

    public ExitAdListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adLayout.setVisibility(View.GONE);
    }
}
