package app.navbar.listeners;

import com.cynevio.simplecontrol.navigationbar.activity.LauncherActivity;

import adrequest.AdRequestListener;

/**
 * Holds the launcher activity, which LauncherRedirectTask starts from and finishes.
 */
public class LauncherAdRequestHandler implements AdRequestListener {
    public final LauncherActivity activity;

    public LauncherAdRequestHandler(LauncherActivity activity) {
        this.activity = activity;
    }


}
