/*
 * Video lifecycle callback for the home screen; the activity argument is not kept, and video end
 * defers to the base class.
 */
package app.navbar.listeners;

import com.google.android.gms.ads.VideoController;
import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;

public class HomeVideoCallback  extends VideoController.VideoLifecycleCallbacks {
    public HomeVideoCallback(HomeActivity activity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
