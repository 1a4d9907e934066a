/*
 * Drives the whole app through its screens under Robolectric, starting from the package's launch
 * intent with no active network and storage permissions granted. next and open form a chain. next
 * idles the main looper so that queued clicks and posted work run, then takes the intent the given
 * activity started. open builds that screen through setup and prints its class and title. Each
 * step reads the intent that the screen before it started, so the order of calls matters.
 */
package com.cynevio.simplecontrol.navigationbar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cynevio.simplecontrol.navigationbar.activity.HomeActivity;
import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (see README): launches the manifest's launcher activity with Robolectric as the
 * Android host, as a user without a network, and walks to each screen, printing each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the active network info puts the run in the offline case that the class comment
        // describes.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The offline launcher opens home only after 2000 ms of looper time (LauncherActivityTest
        // checks exactly this), so the clock must run before next can find the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivity home = (HomeActivity) next(launcher);
        home.startClick(null);
        MainActivity main = (MainActivity) next(home);
        // Each button starts its own screen from main, and next(main) opens that screen without
        // returning to main. main stays the source of started intents, so every round reads the
        // intent from the last click.
        for (View button : new View[] {main.btnCustomAppearance, main.btnSetting, main.btnChangeIcon, main.btnChangeBg}) {
            button.performClick();
            next(main);
        }
        // Back on home starts the exit screen, which next opens as the last printed screen.
        home.onBackPressed();
        next(home);
    }

    static Activity next(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent. If the screen started nothing it returns
        // null, and open then fails on intent.getComponent().
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws Exception {
        // The class is resolved by name from the intent's component. asSubclass throws
        // ClassCastException if the name is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View title = activity.findViewById(R.id.title);
        // The title is printed only when the layout has an R.id.title view that is a TextView;
        // otherwise only the class name is printed.
        System.out.println("screen: " + screen.getSimpleName() + (title instanceof TextView ? " (" + ((TextView) title).getText() + ")" : ""));
        return activity;
    }
}
