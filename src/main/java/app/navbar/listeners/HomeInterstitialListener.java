/*
 * IronSource interstitial listener for the home screen: closing the ad opens MainActivity, and a
 * failed load sets the activity's mainLaunched flag.
 */
package app.navbar.listeners;

import android.content.Intent;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;
import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;

public  class HomeInterstitialListener implements InterstitialListener {
    public final HomeActivity activity;

    public HomeInterstitialListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override  public void onInterstitialAdClosed() {
        // MainActivity is started only from the close event; the home activity itself is not
        // finished here.
        Intent startMain=new Intent(activity, MainActivity.class);
        activity.startActivity(startMain);
    }
    @Override  public void onInterstitialAdLoadFailed(IronSourceError er) {
        // Only the flag is set when loading fails; this listener opens no screen in that case.
        activity.mainLaunched=true;
    }
    @Override  public void onInterstitialAdOpened() {
        // Logs the open event at error level under tag print; the remaining callbacks below do
        // nothing.
        Log.e("print","ad open: ");
    }
    @Override  public void onInterstitialAdShowSucceeded() {}
    @Override  public void onInterstitialAdShowFailed(IronSourceError er)  {}
    @Override  public void onInterstitialAdClicked()    {}
    @Override  public void onInterstitialAdReady()        {}
}
