/*
 * Covers the launcher's path from remote settings to the home screen. DbRepo is seeded with a user
 * record under a database URL, the activity is built and the looper idled. The test then checks
 * what was saved to the admodel preferences, what was copied into the static
 * LauncherActivity.config, and which screen started. The @After method resets config, clears the
 * seeded record and makes it readable again, because all three are static and would otherwise
 * carry into the next test.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import dbcore.DbRepo;
import models.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The launcher takes the remote settings, keeps them, and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    static final String DB = "https://floating-navigation-bar-default-rtdb.firebaseio.com";
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The launcher keeps the fetched settings here, and a later offline launch reads them back.
     */
    SharedPreferences saved = app.getSharedPreferences("admodel", Context.MODE_PRIVATE);

    @After
    public void forget() {
        LauncherActivity.config = new AdConfig();
        DbRepo.seed(DB, "user", null);
        DbRepo.setReadable(DB, "user", true);
    }

    LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    static void assertHomeOpened(LauncherActivity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself once it has started home.
        assertTrue(launcher.isFinishing());
    }

    /**
     * Only these four keys are seeded, so no qureka value arrives and the launcher saves it as an
     * empty string.
     */
    void seedUser(boolean ads, String adInter) {
        Map<String, Object> user = new HashMap<>();
        user.put("FullAdsSTATUS", ads);
        user.put("IntrestialSTATUS", true);
        user.put("adInter", adInter);
        user.put("privacy", "https://example.org/privacy");
        DbRepo.seed(DB, "user", user);
    }

    @Test
    public void offlineHomeOpensAfterTwoSecondsAndBackDoesNothing() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LauncherActivity launcher = launch();
        // A back press during the wait is ignored: the launcher neither finishes nor starts
        // anything.
        launcher.onBackPressed();
        // Nothing happens by 1900 ms; 100 ms more reaches the 2000 ms delay, and home opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertHomeOpened(launcher);
    }

    @Test
    public void onlineSettingsAreSavedAndTheInterstitialLeadsHome() {
        seedUser(true, "inter-unit");
        LauncherActivity launcher = launch();
        assertTrue(saved.getBoolean("FullAdsSTATUS", false));
        assertEquals("inter-unit", saved.getString("adInter", null));
        assertEquals("", saved.getString("qureka", null));
        assertEquals("https://example.org/privacy", LauncherActivity.config.getPrivacy());
        assertTrue(LauncherActivity.config.isIntrestialSTATUS());
        // With the ad flags set and a unit given, the interstitial is kept and home is already
        // started after a single idle.
        assertNotNull(launcher.interstitialAd);
        assertHomeOpened(launcher);
    }

    @Test
    public void onlineAnEmptyAdUnitLeadsHomeAfterTheFailuresTwoSeconds() {
        seedUser(true, "");
        LauncherActivity launcher = launch();
        // With an empty unit the load fails. Home waits for the 2 seconds that follow the failure,
        // and no ad is kept.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(launcher.interstitialAd);
        assertHomeOpened(launcher);
    }

    @Test
    public void withoutTheAdFlagsOrWhenTheReadIsCancelledHomeOpensAtOnce() {
        seedUser(false, "inter-unit");
        LauncherActivity launcher = launch();
        assertNull(launcher.interstitialAd);
        assertFalse(LauncherActivity.config.isFullAdsSTATUS());
        assertHomeOpened(launcher);
        // An unreadable record cancels the read, and home still opens at once.
        DbRepo.setReadable(DB, "user", false);
        assertHomeOpened(launch());
    }

    @Test
    public void aLaterLaunchReadsTheSavedSettingsBack() {
        seedUser(true, "inter-unit");
        launch();
        // After config is cleared and the network taken away, the second launch fills config back
        // in from the admodel preferences.
        LauncherActivity.config = new AdConfig();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        assertTrue(LauncherActivity.config.isFullAdsSTATUS());
        assertEquals("inter-unit", LauncherActivity.config.getAdInter());
        assertEquals("https://example.org/privacy", LauncherActivity.config.getPrivacy());
    }
}
