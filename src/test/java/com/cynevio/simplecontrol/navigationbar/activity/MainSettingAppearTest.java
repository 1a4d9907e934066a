/*
 * Drives MainActivity, SettingActivity and CustomAppearActivity through their controls. Three
 * effects are checked: values written to the shared bar preferences, styling_navbar broadcasts
 * counted from the application's sent intents, and intents or dialogs started. open runs setup
 * without idling, so tests that need posted work call idle themselves. Static ad state,
 * LauncherActivity.config and InterstitialAdHolder.ad, is reset after each test. Permission
 * dialogs are answered by title through answer, and one test connects the real service to count
 * the bar windows the overlay flow adds and removes.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.cynevio.simplecontrol.navigationbar.R;
import com.cynevio.simplecontrol.navigationbar.Service.FloatingAccessibilityService;

import ads.InterstitialAdHolder;
import models.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main, settings and appearance screens, each job driven through its control. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingAppearTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("Shared Pref FloatingNavBar", 0);

    @After
    public void forgetConfig() {
        LauncherActivity.config = new AdConfig();
        InterstitialAdHolder.ad = null;
    }

    @Test
    public void mainSwitchIsSavedAndBroadcastAndRestoredSilently() {
        prefs.edit().putBoolean("isCheckedMain", true).commit();
        // Restoring the saved flag checks the switch without sending any broadcast. A click then
        // flips it, saves which as Main and sends exactly one.
        MainActivity main = open(MainActivity.class);
        assertTrue(main.swEnableSwitch.isChecked());
        assertEquals(0, stylings());
        main.swEnableSwitch.performClick();
        assertFalse(prefs.getBoolean("isCheckedMain", true));
        assertEquals("Main", prefs.getString("which", ""));
        assertEquals(1, stylings());
        main.findViewById(R.id.iv_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutOverlayPermissionTheDialogSendsToItsSettingsOrCloses() {
        FloatingAccessibilityService service = Robolectric.setupService(FloatingAccessibilityService.class);
        service.onServiceConnected();
        MainActivity main = open(MainActivity.class);
        // The overlay permission is off by default, so this dialog comes first. Positive asks the
        // overlay settings for a result with request code 1234.
        answer("Overlay Permission", DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(1234, request.requestCode);
        // A cancelled result leaves the switch off and the flag false, so the service shows no
        // bar. After the permission is granted, an OK result turns both on and one bar appears.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(main.swEnableSwitch.isChecked());
        assertFalse(prefs.getBoolean("isCheckedMain", false));
        idle();
        assertEquals("no bar without the permission", 0, bars(service));
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(main.swEnableSwitch.isChecked());
        assertTrue(prefs.getBoolean("isCheckedMain", false));
        idle();
        assertEquals("one bar", 1, bars(service));
        main.swEnableSwitch.performClick();
        idle();
        assertEquals("no bar", 0, bars(service));
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity other = open(MainActivity.class);
        // Negative on a new main screen closes it.
        answer("Overlay Permission", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
    }

    @Test
    public void withoutTheServiceTheServicesDialogSendsToAccessibilityOrCloses() {
        // Overlay permission is granted so that the accessibility services dialog is the one
        // shown.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = open(MainActivity.class);
        answer("Installed Services Permission", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        MainActivity other = open(MainActivity.class);
        answer("Installed Services Permission", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());

        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = new ServiceInfo();
        resolve.serviceInfo.packageName = app.getPackageName();
        resolve.serviceInfo.name = FloatingAccessibilityService.class.getName();
        AccessibilityServiceInfo enabled = new AccessibilityServiceInfo();
        // The enabled entry points at this package's service class, set into mResolveInfo through
        // reflection.
        ReflectionHelpers.setField(enabled, "mResolveInfo", resolve);
        shadowOf(app.getSystemService(AccessibilityManager.class)).setEnabledAccessibilityServiceList(List.of(enabled));
        int shown = ShadowDialog.getShownDialogs().size();
        open(MainActivity.class);
        // With the service listed as enabled, opening main adds no dialog to the shown count.
        assertEquals("no dialog with the service on", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void onlineTheIconButtonOpensAfterTheStoredInterstitialForResult31() {
        LauncherActivity.config.setFullAdsSTATUS(true);
        LauncherActivity.config.setIntrestialSTATUS(true);
        LauncherActivity.config.setAdInter("inter-unit");
        MainActivity main = open(MainActivity.class);
        // With the full ads flag, the interstitial flag and a unit all set, opening main stores a
        // loaded ad in the holder.
        assertNotNull(InterstitialAdHolder.ad);
        main.btnChangeIcon.performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The icon button starts its screen for result 31, with which_frag "1"; the background
        // button below sends "2".
        assertEquals(31, request.requestCode);
        assertEquals("1", request.intent.getStringExtra("which_frag"));
    }

    @Test
    public void onlineTheBackgroundButtonOpensWhenTheInterstitialCloses() throws Exception {
        LauncherActivity.config.setIronSourceKey("app-key");
        MainActivity main = open(MainActivity.class);
        main.btnChangeBg.performClick();
        // With an ad key set, the background screen starts only after the ad closes, about 1.5
        // seconds of real time later.
        Thread.sleep(1500);
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NavigationButtonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("which_frag"));
    }

    @Test
    public void onlineAppearanceOpensDirectlyOnceTheInterstitialFailedToLoad() {
        MainActivity main = open(MainActivity.class);
        main.btnCustomAppearance.performClick();
        // With no ad configured, the load fails at once and appearance opens with no delay.
        assertEquals(CustomAppearActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheConfiguredUrlAsACustomTabOnlineElseToast() {
        LauncherActivity.config.setPlayGame("https://game.example/");
        LauncherActivity.config.setQureka("https://quiz.example/");
        MainActivity main = open(MainActivity.class);
        SettingActivity settings = open(SettingActivity.class);
        for (Activity screen : new Activity[] {main, settings}) {
            click(screen, screen == main ? "Play games" : "Quiz");
            Intent tab = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("com.android.chrome", tab.getPackage());
            // Main's Play games and settings' Quiz each open their configured URL as ACTION_VIEW
            // with a fixed browser package.
            assertEquals(Uri.parse(screen == main ? "https://game.example/" : "https://quiz.example/"), tab.getData());
        }
        offline();
        click(main, "Play games");
        // Offline, main shows a toast, while settings simply starts nothing.
        assertEquals("Check Internet Connection....", ShadowToast.getTextOfLatestToast());
        click(settings, "Quiz");
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void mainBannerShowsOnlineIsHiddenOnAFailedLoadAndOffline() {
        LauncherActivity.config.setBannerSTATUS(true);
        LauncherActivity.config.setAdBanner("banner-unit");
        MainActivity loaded = open(MainActivity.class);
        LauncherActivity.config.setAdBanner("");
        MainActivity failed = open(MainActivity.class);
        // The loaded banner shows with one child view. An empty unit hides the layout, and so does
        // going offline.
        assertEquals(View.VISIBLE, loaded.adLayout.getVisibility());
        assertEquals(1, loaded.adMobView.getChildCount());
        assertEquals(View.GONE, failed.adLayout.getVisibility());
        offline();
        assertEquals(View.GONE, open(MainActivity.class).adLayout.getVisibility());
    }

    @Test
    public void eachSettingsToggleSavesAllSixFlagsWithItsSubSettingAndTheNotificationShowsOrGoes() {
        prefs.edit().putBoolean("isCheckedSwipe", true).commit();
        SettingActivity settings = open(SettingActivity.class);
        ToggleButton[] toggles = {settings.vibrateToggle, settings.landscapeToggle, settings.portraitToggle,
                settings.verticalBarToggle, settings.notificationToggle, settings.swipeToggle};
        String[] names = {"Vibrate", "Landscape", "Portrait", "Vertical", "Notification", "Swipe"};
        String[] subs = {"vibration", "landscape", "portrait", "vertical", "notification", "swipe"};
        // Each click flips one toggle but saves all six flags under its own sub-setting, and the
        // broadcast count reaches i + 1.
        for (int i = 0; i < toggles.length; i++) {
            toggles[i].performClick();
            assertEquals("Option_" + subs[i], prefs.getString("setting_sub", ""));
            assertEquals("Setting", prefs.getString("which", ""));
            assertEquals(i + 1, stylings());
            for (int j = 0; j < names.length; j++) {
                // Flags up to index i are on, and the XOR inverts swipe (index 5), which started
                // true. After i = 0, Vibrate is true and Swipe is true (false ^ true); at i = 5
                // Swipe is false (true ^ true).
                assertEquals(names[j], j <= i ^ j == 5, prefs.getBoolean("isChecked" + names[j], false));
            }
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification is posted with id 7 on channel "7", and its content intent opens main;
        // turning the toggle off cancels it.
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("7", notification.getChannelId());
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        settings.notificationToggle.performClick();
        assertNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void aFailedSettingsBannerHidesTheShimmerAndEmptiesTheContainerAndBackCloses() {
        SettingActivity settings = open(SettingActivity.class);
        // With no banner unit the load fails, the shimmer is hidden and the container stays empty.
        assertEquals(View.GONE, settings.shimmerView.getVisibility());
        assertEquals(0, ((ViewGroup) settings.findViewById(R.id.bannerContainer)).getChildCount());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void appearanceSeekBarsSaveByTheirRulesAndBroadcast() {
        CustomAppearActivity appear = open(CustomAppearActivity.class);
        int max = appear.maxProgress;
        appear.heightSeek.setProgress(40);
        // Height saves progress plus max / 3, so progress 40 saves 40 + max / 3.
        assertEquals(40 + max / 3, prefs.getInt("height_progress", 0));
        // init_progress is written only after looper time passes: 200 ms here. After the second
        // setProgress the looper is not advanced, so it still reads 40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertSaved("Appearance_height", "init_progress", 40, 1);
        appear.heightSeek.setProgress(max - 1);
        assertEquals(40, prefs.getInt("init_progress", 0));
        appear.widthSeek.setProgress(20);
        int base = (int) app.getResources().getDimension(R.dimen.navdimen);
        // Width progress 20 saves the navdimen size plus 25, and opacity progress 100 saves 150.
        // The broadcast count adds one per bar: 2, then 3.
        assertEquals(base + 25, prefs.getInt("width_progress", 0));
        assertSaved("Appearance_width", "init_progress_seek2", 20, 2);
        appear.opacitySeek.setProgress(100);
        assertEquals(150, prefs.getInt("opacity_progress", 0));
        assertSaved("HideOption_opacity", "init_progress_opacity_seek", 100, 3);
    }

    @Test
    public void colourPickersSaveBroadcastAndRetintThePreviews() {
        CustomAppearActivity appear = open(CustomAppearActivity.class);
        String[] colors = app.getResources().getStringArray(R.array.picker_colors);
        int[] pickers = {R.id.colorpicker_nav_bg, R.id.colorpicker_btn};
        ImageView[] previews = {appear.navBgView, appear.buttonView};
        String[][] saved = {{"Appearance_navbar_color", "colornavbarBackgroundColor"}, {"Appearance_icon_color", "colornavbarButtonColor"}};
        for (int i = 0; i < 2; i++) {
            appear.findViewById(pickers[i]).performClick();
            // Item 2 + i is picked from each picker dialog, and the colour is checked against the
            // same entry of picker_colors.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2 + i);
            idle();
            int color = Color.parseColor(colors[2 + i]);
            assertSaved(saved[i][0], saved[i][1], color, i + 1);
            // The previews are tinted with SRC_IN, while the service tints its icons with
            // SRC_ATOP.
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), previews[i].getColorFilter());
        }
    }

    void assertSaved(String sub, String key, int value, int broadcasts) {
        assertEquals(value, prefs.getInt(key, 0));
        assertEquals(sub, prefs.getString("setting_sub", ""));
        assertEquals("Setting", prefs.getString("which", ""));
        assertEquals(broadcasts, stylings());
    }

    int stylings() {
        // Counts every styling_navbar broadcast the application has sent in this test, so callers
        // pass a running total.
        return (int) shadowOf(app).getBroadcastIntents().stream().filter(sent -> "styling_navbar".equals(sent.getAction())).count();
    }

    /** The bar windows on the screen: the service's plain frames that hold views. */
    long bars(FloatingAccessibilityService service) {
        // Only windows of exactly class FrameLayout that have children count. Subclasses and empty
        // frames added by the service are left out.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews().stream()
                .filter(window -> window.getClass() == FrameLayout.class && ((ViewGroup) window).getChildCount() > 0).count();
    }

    void answer(String title, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title check makes sure the latest dialog is the expected one before a button is
        // pressed.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains the string. Unlike HomeActivityTest.click it
        // keeps non-buttons and does not check the count.
        found.get(0).performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // No idle here, so posted work runs only when a test calls idle.
        return Robolectric.buildActivity(screen).setup().get();
    }
}
