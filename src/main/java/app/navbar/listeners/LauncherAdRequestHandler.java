package app.navbar.listeners;

import com.cynevio.simplecontrol.navigationbar.activity.LauncherActivity;

import adrequest.AdRequestListener;
import dbapi.DbException;
import dbapi.DbSnapshot;

/**
 * Holds the launcher activity, which LauncherRedirectTask starts from and finishes.
 */
public class LauncherAdRequestHandler implements AdRequestListener {
    public final LauncherActivity activity;

    public LauncherAdRequestHandler(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DbSnapshot snapshot) {
    }

    @Override
    public void onCancelled(DbException error) {
    }

}
