/*
 * Click handler that opens NavigationButtonActivity with which_frag "1" from the main screen.
 * Online, it first shows the shared interstitial from InterstitialAdHolder when
 * LauncherActivity.config enables both full ads and interstitials, and hands the intent to
 * InterstitialAdCallback. Otherwise it starts the screen for result with request code 31. Offline,
 * the screen starts at once, with no result request.
 */
package app.navbar.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.LauncherActivity;
import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;
import com.cynevio.simplecontrol.navigationbar.activity.NavigationButtonActivity;

import ads.InterstitialAdCallback;
import ads.InterstitialAdHolder;

public class MainNavButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainNavButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        if(activity.isNetworkAvailable(activity)){
            Intent intent=new Intent(activity, NavigationButtonActivity.class).putExtra("which_frag","1");
            // If either flag is off, the ad is skipped and the screen is opened for result code
            // 31.
            if(!LauncherActivity.config.isFullAdsSTATUS() || !LauncherActivity.config.isIntrestialSTATUS()){

                activity.startActivityForResult(intent,31);
            } else {
                // Show the loaded interstitial first; open the screen directly when none is available
                try {
                    if(LauncherActivity.config.isFullAdsSTATUS() && LauncherActivity.config.isIntrestialSTATUS()){
                        if (InterstitialAdHolder.ad != null) {
                            InterstitialAdHolder.ad.show(activity);
                            // The intent and activity go to InterstitialAdCallback, which is
                            // attached right after show is called.
                            InterstitialAdHolder.ad.setFullScreenContentCallback(new InterstitialAdCallback(intent, activity));
                            if (InterstitialAdHolder.ad == null) {
                                activity.startActivityForResult(intent, 31);
                            }
                        }else{
                            // With no loaded ad, the screen opens directly.
                            activity.startActivityForResult(intent, 31);
                        }
                    }else {
                        activity.startActivityForResult(intent, 31);
                    }
                }catch (Exception e){
                    // Any exception in the ad path still opens the screen, and the stack trace is
                    // printed afterwards.
                    activity.startActivityForResult(intent, 31);
                    e.printStackTrace();
                }

            }
        }else {
            // This offline start has no request code, so MainActivity receives no result for it.
            activity.startActivity(new Intent(activity, NavigationButtonActivity.class).putExtra("which_frag","1"));
        }
    }
}
