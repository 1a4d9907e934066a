/*
 * Runnable that leaves the launcher: it starts HomeActivity from the activity held by
 * LauncherAdRequestHandler, then finishes that activity so back does not return to it.
 */
package app.navbar.listeners;

import android.content.Intent;

import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;

public class LauncherRedirectTask implements Runnable {
    public final LauncherAdRequestHandler launcher;

    public LauncherRedirectTask(LauncherAdRequestHandler launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        Intent intent = new Intent(launcher.activity, HomeActivity.class);
        launcher.activity.startActivity(intent);
        launcher.activity.finish();
    }
}
