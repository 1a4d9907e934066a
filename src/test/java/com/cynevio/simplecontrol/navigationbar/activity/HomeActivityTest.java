/*
 * Checks the home and exit screens. Each test builds HomeActivity through setup, idles the looper,
 * clicks buttons found by their visible text, then reads the intent the click started. Ad and link
 * behaviour is steered through the static LauncherActivity.config, which tests change and the
 * @After method replaces with a fresh AdConfig so values do not carry into the next test. Offline
 * cases clear the active network. Storage permissions are granted before each test, since Start
 * opens nothing once write access is denied.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cynevio.simplecontrol.navigationbar.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import models.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** The home and exit screens: each button, clicked as a user would, does its job. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * This is the expected store page, shared as the Share text and opened by Rate.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.cynevio.simplecontrol.navigationbar";
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void forgetConfig() {
        LauncherActivity.config = new AdConfig();
    }

    static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * The idle after setup lets posted work such as ad loads and their callbacks finish before the
     * test reads the screen.
     */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the home screen's button with this text, as its android:onClick binds it. */
    static Intent click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        // Keeping only Buttons means a label with the same words is not clicked. The assertion,
        // with the text as its message, fails when no button or several buttons match.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !(view instanceof Button));
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
        idle();
        // Returns null when the click started nothing, which several tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Only the component's class name is compared, not extras or flags.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startShowsTheInterstitialThenOpensMain() throws Exception {
        LauncherActivity.config.setIronSourceKey("app-key");
        HomeActivity home = home();
        // With an ad key set, Start first shows the interstitial and opens nothing. MainActivity
        // starts about 1.5 seconds later, once the looper runs again.
        assertNull(click(home, "Start"));
        Thread.sleep(1500);
        idle();
        assertOpens(MainActivity.class, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void startOpensMainDirectlyWithoutAnInterstitialOrOfflineAndNotWithoutPermission() {
        HomeActivity home = home();
        assertTrue(home.mainLaunched);
        assertOpens(MainActivity.class, click(home, "Start"));
        assertFalse(home.mainLaunched);
        offline();
        // Offline, Start still opens main directly, but it opens nothing once write access to
        // storage is denied.
        assertOpens(MainActivity.class, click(home, "Start"));
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(click(home, "Start"));
    }

    @Test
    public void shareOffersTheIconAndTheStoreLink() throws Exception {
        HomeActivity home = home();
        Intent chooser = click(home, "Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        // Share writes image.png into the external cache. The content URI with a read grant must
        // return the same bytes through the content resolver.
        File image = new File(home.getExternalCacheDir(), "image.png");
        assertTrue(image.length() > 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream shared = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), shared.readAllBytes());
        }
    }

    @Test
    public void rateOpensTheStorePageOrSaysNothingHandlesIt() {
        HomeActivity home = home();
        Intent rate = click(home, "Rate");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        // checkActivities(true) makes a start fail when nothing resolves the intent. The second
        // Rate then starts nothing and shows the toast instead.
        shadowOf(app).checkActivities(true);
        assertNull(click(home, "Rate"));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenOnlineAndToastOffline() {
        // Each configured URL belongs to one control: More apps, Privacy policy, the Quiz button
        // (the qureka URL) and the gBanner slot (the play quiz URL). The two quiz links also set a
        // fixed browser package.
        LauncherActivity.config.setMoreApp("https://example.org/more");
        LauncherActivity.config.setPrivacy("https://example.org/privacy");
        LauncherActivity.config.setQureka("https://example.org/qureka");
        LauncherActivity.config.setPlayQuiz("https://example.org/quiz");
        HomeActivity home = home();
        assertEquals("https://example.org/more", click(home, "More apps").getDataString());
        assertEquals("https://example.org/privacy", click(home, "Privacy policy").getDataString());
        Intent quiz = click(home, "Quiz");
        assertEquals("https://example.org/qureka", quiz.getDataString());
        assertEquals("com.android.chrome", quiz.getPackage());
        home.gBanner.performClick();
        Intent slot = shadowOf(home).getNextStartedActivity();
        assertEquals("https://example.org/quiz", slot.getDataString());
        assertEquals("com.android.chrome", slot.getPackage());
        // Offline, More apps uses a different toast text from the others. The reset before Quiz
        // makes sure the toast checked is Quiz's own, not the privacy one with the same text.
        offline();
        assertNull(click(home, "More apps"));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(click(home, "Privacy policy"));
        assertEquals("Check Internet Connection....", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(click(home, "Quiz"));
        assertEquals("Check Internet Connection....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdSlotLoadsOnlineFailsQuietlyAndHidesOffline() {
        // A non-empty native unit loads an ad into the placeholder, and an empty one fails. On
        // failure nativeAd stays null, txt_Ad shows and the placeholder stays empty; offline all
        // three ad views are hidden.
        LauncherActivity.config.setAdNative("native-unit");
        HomeActivity loaded = home();
        assertNotNull(loaded.nativeAd);
        assertEquals(View.GONE, loaded.ll_progress.getVisibility());
        assertEquals(View.VISIBLE, loaded.gBanner.getVisibility());
        View shown = ((ViewGroup) loaded.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertTrue(shown instanceof NativeAdView && shown.isShown());
        LauncherActivity.config.setAdNative("");
        HomeActivity failed = home();
        assertNull(failed.nativeAd);
        assertEquals(View.GONE, failed.ll_progress.getVisibility());
        assertEquals(View.VISIBLE, failed.txt_Ad.getVisibility());
        assertEquals(0, ((ViewGroup) failed.findViewById(R.id.fl_adplaceholder)).getChildCount());
        offline();
        HomeActivity none = home();
        assertEquals(View.GONE, none.ll_progress.getVisibility());
        assertEquals(View.GONE, none.gBanner.getVisibility());
        assertEquals(View.GONE, none.txt_Ad.getVisibility());
    }

    @Test
    public void backOpensExitWhereStayAndExitClose() {
        HomeActivity home = home();
        // Down and up are both sent so the back key counts as a full press. It starts the exit
        // screen without finishing home.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent toExit = shadowOf(home).getNextStartedActivity();
        assertOpens(ExitActivity.class, toExit);
        assertFalse(home.isFinishing());
        // Each exit screen is built from the same intent. adLayout is GONE here because no native
        // unit is set until later in this test.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
        idle();
        assertEquals(View.GONE, exit.adLayout.getVisibility());
        exit.findViewById(R.id.btnStay).performClick();
        assertTrue(exit.isFinishing());
        ExitActivity leaving = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
        leaving.findViewById(R.id.btnExit).performClick();
        assertTrue(leaving.isFinishing());
        LauncherActivity.config.setAdNative("native-unit");
        ExitActivity withAd = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
        idle();
        assertTrue(withAd.adLayout.getChildAt(0) instanceof NativeAdView && withAd.adLayout.getChildAt(0).isShown());
    }
}
