/*
 * Runnable that repaints the preview's navigation bar background and buttons from the colors saved
 * in the activity's preferences.
 */
package app.navbar.listeners;

import android.graphics.PorterDuff;

import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;

public class CustomAppearColorRefreshTask  implements Runnable  {

    public final CustomAppearActivity activity;

    public CustomAppearColorRefreshTask(CustomAppearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // SRC_IN keeps each view's shape and paints it in the stored color; defaultColor is used
        // when the key is absent.
        activity.navBgView.setColorFilter(activity.prefs.getInt("colornavbarBackgroundColor", activity.defaultColor), PorterDuff.Mode.SRC_IN);
        activity.buttonView.setColorFilter(activity.prefs.getInt("colornavbarButtonColor", activity.defaultColor), PorterDuff.Mode.SRC_IN);
    }
}
