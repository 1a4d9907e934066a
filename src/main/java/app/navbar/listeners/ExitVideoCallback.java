/*
 * Video lifecycle callback for the exit screen; the activity argument is not kept, and video end
 * defers to the base class.
 */
package app.navbar.listeners;

import com.google.android.gms.ads.VideoController;
import com.cynevio.simplecontrol.navigationbar.activity.ExitActivity;

public  class ExitVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public ExitVideoCallback(ExitActivity activity) {
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
