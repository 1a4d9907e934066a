/*
 * Robolectric smoke tests that reach each screen through the intents the app itself starts. The
 * offline test begins at the package's launch intent and then follows every started intent with
 * next. next idles the main looper and builds the activity named in the intent's component,
 * passing along that same intent. The online test fills the static LauncherActivity.config with ad
 * settings and only requires each screen to get through setup() without throwing. Storage
 * permissions are granted before each test and the config is reset after it.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.cynevio.simplecontrol.navigationbar.R;

import models.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Each screen opens without a crash, reached as the app itself reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        // Granted before each test, so screens that check these permissions find them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forgetConfig() {
        // config is static, so ad settings from the online test would otherwise carry into later
        // tests.
        LauncherActivity.config = new AdConfig();
    }

    @Test
    public void offlineTheLauncherLeadsToEveryScreen() throws Exception {
        // With no active network the launcher takes its offline path, and the two seconds of
        // looper time let it start HomeActivity and finish.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(launcher instanceof LauncherActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeActivity home = (HomeActivity) next(launcher);
        assertTrue(launcher.isFinishing());
        // Called directly with a null view, so the test relies on startClick not reading its
        // argument.
        home.startClick(null);
        MainActivity main = (MainActivity) next(home);
        // Each press is followed by next(main), which takes main's most recent start, so the
        // presses are checked one at a time and in order.
        main.btnCustomAppearance.performClick();
        assertTrue(next(main) instanceof CustomAppearActivity);
        main.btnSetting.performClick();
        assertTrue(next(main) instanceof SettingActivity);
        main.btnChangeIcon.performClick();
        Activity icons = next(main);
        assertEquals("Navigation Icon", ((TextView) icons.findViewById(R.id.title)).getText().toString());
        assertNotNull(icons.findViewById(R.id.iconsrecycler));
        main.btnChangeBg.performClick();
        Activity backgrounds = next(main);
        assertEquals("Navigation Background", ((TextView) backgrounds.findViewById(R.id.title)).getText().toString());
        assertNotNull(backgrounds.findViewById(R.id.tabthemebg));
        // Back on HomeActivity starts ExitActivity, which next then builds.
        home.onBackPressed();
        assertTrue(next(home) instanceof ExitActivity);
    }

    @Test
    public void onlineEachScreenOpensWithItsAdSlots() {
        // There are no assertions here: with a native unit and a banner unit set and banner status
        // on, a screen passes by not throwing during setup().
        LauncherActivity.config.setAdNative("native-unit");
        LauncherActivity.config.setBannerSTATUS(true);
        LauncherActivity.config.setAdBanner("banner-unit");
        for (Class<? extends Activity> screen : new Class[] {HomeActivity.class, ExitActivity.class, MainActivity.class,
                SettingActivity.class, CustomAppearActivity.class}) {
            Robolectric.buildActivity(screen).setup();
        }
        // Built separately because the screen needs which_frag; "2" opens the background page.
        Robolectric.buildActivity(NavigationButtonActivity.class, new Intent().putExtra("which_frag", "2")).setup();
    }

    static Activity next(Activity from) {
        // Idle first so that starts posted to the main looper have happened before the next intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // If nothing was started, getNextStartedActivity gives null and open fails with a
        // NullPointerException.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) {
        try {
            // The activity class comes from the intent's component, so only explicit intents can
            // be followed.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
