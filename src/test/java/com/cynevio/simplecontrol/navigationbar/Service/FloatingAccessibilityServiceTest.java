/*
 * Tests the floating bar service under Robolectric. Each test writes its shared preferences,
 * connects the service, then reads back its windows, layout params, drawables and performed global
 * actions. Settings reach a connected service the same way the screens send them: values are
 * committed, a styling_navbar broadcast is sent, and the main looper is idled so the receiver runs
 * before any assertion. connect sets the service field, so every helper that reads service,
 * windows or params needs connect called first in the test. Touches are driven two ways: straight
 * into onTouch with a synthetic event, or dispatched through the bar's root window at its current
 * position.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.cynevio.simplecontrol.navigationbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingAccessibilityServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same file name and mode 0 (private) that MainSettingAppearTest reads. Values
     * written here through the application context are the ones the service picks up.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("Shared Pref FloatingNavBar", 0);
    private FloatingAccessibilityService service;

    /**
     * Takes alternating key and value pairs. Boolean and Integer values are stored by type and
     * anything else is cast to String, so a Long value or an odd-length list throws. commit writes
     * synchronously, so a service click made right after put already sees the value.
     */
    private void put(Object... keysAndValues) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                editor.putString(key, (String) value);
            }
        }
        editor.commit();
    }

    /** Saves the settings, then sends "styling_navbar" as the screens do. */
    private void style(Object... keysAndValues) {
        put(keysAndValues);
        context.sendBroadcast(new Intent("styling_navbar"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void connect(Object... keysAndValues) {
        put(keysAndValues);
        // setupService creates the service, and onServiceConnected is then called by hand so the
        // bar is built from the values just put.
        service = Robolectric.setupService(FloatingAccessibilityService.class);
        service.onServiceConnected();
    }

    private List<View> windows() {
        // These are the views added through the service's window manager, in the order they were
        // added; the first test relies on that order.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    private WindowManager.LayoutParams barParams() {
        return (WindowManager.LayoutParams) service.navbarRoot.getLayoutParams();
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private List<Integer> actions() {
        // The global actions the service performed, in call order, kept across the whole test.
        return shadowOf(service).getGlobalActionsPerformed();
    }

    @Test
    public void connectingBuildsTheSavedBarAndMainTurnsItOffAndOn() {
        connect("isCheckedMain", true, "height_progress", 200, "width_progress", 60,
                "colornavbarBackgroundColor", 0xFF112233, "colornavbarButtonColor", 0xFF00FF00,
                "icon_home", R.drawable.ic_home_2, "opacity_progress", 51);

        // The bar root is added before fullroot. In horizontal mode height_progress sets the
        // layout width and width_progress the height, so 200 ends as width and 60 as height.
        assertEquals(Arrays.asList(service.navbarRoot, service.fullroot), windows());
        assertEquals(200, barParams().width);
        assertEquals(60, barParams().height);
        assertSame(service.gifImageView, service.navbarRoot.getChildAt(0));
        LinearLayout row = service.navbarButtonLayout;
        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        assertEquals(Arrays.asList(service.backPanel, service.homePanel, service.recentsPanel),
                Arrays.asList(row.getChildAt(0), row.getChildAt(1), row.getChildAt(2)));
        assertEquals(0xFF112233, ((ColorDrawable) service.gifImageView.getBackground()).getColor());
        assertEquals(new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_ATOP), service.homeImage.getColorFilter());
        // Back and recents had no icon key saved, so they show ic_back_1 and ic_task_1, while home
        // uses the saved ic_home_2.
        assertEquals(R.drawable.ic_back_1, resId(service.backImage));
        assertEquals(R.drawable.ic_home_2, resId(service.homeImage));
        assertEquals(R.drawable.ic_task_1, resId(service.recentsImage));
        // opacity_progress is a 0–255 value turned into alpha: 51 / 255 = 0.2. The settings test
        // below uses 102 / 255 = 0.4.
        assertEquals(0.2f, service.navbarRoot.getAlpha(), 0.001f);

        // With which set to Main, the isCheckedMain flag removes the root window from the window
        // manager or adds it back.
        style("which", "Main", "isCheckedMain", false);
        assertFalse(windows().contains(service.navbarRoot));
        style("isCheckedMain", true);
        assertTrue(windows().contains(service.navbarRoot));
    }

    @Test
    public void clicksPerformTheGlobalActionsAndVibrateWhenAsked() {
        connect("isCheckedMain", true);
        service.backPanel.performClick();
        service.homePanel.performClick();
        service.recentsPanel.performClick();
        // Plain clicks map back, home and recents to their three global actions, in click order.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
                AccessibilityService.GLOBAL_ACTION_RECENTS), actions());
        assertFalse(shadowOf(service.vibrator).isVibrating());

        // The flag is written without a broadcast, so the vibrate setting is read at click time;
        // the vibration lasts 200 ms.
        put("isCheckedVibrate", true);
        service.homePanel.performClick();
        assertTrue(shadowOf(service.vibrator).isVibrating());
        assertEquals(200, shadowOf(service.vibrator).getMilliseconds());
    }

    @Test
    public void longPressesRunTheChosenShortcuts() {
        // Long-press positions decide the shortcut. Back at 5 and home at 10 give quick settings
        // and the power dialog as global actions, as the assertion shows.
        connect("isCheckedMain", true, "back_pos", 5, "home_pos", 10, "recent_pos", 1);
        service.backPanel.performLongClick();
        service.homePanel.performLongClick();
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS,
                AccessibilityService.GLOBAL_ACTION_POWER_DIALOG), actions());

        service.recentsPanel.performLongClick();
        // The positions change with no broadcast, so each long press reads them when it happens.
        // These later presses start activities instead of global actions.
        put("back_pos", 8, "home_pos", 3);
        service.backPanel.performLongClick();
        service.homePanel.performLongClick();
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(service).getNextStartedActivity().getAction());
        assertEquals(Intent.ACTION_DIAL, shadowOf(service).getNextStartedActivity().getAction());
        assertEquals("android.settings.SETTINGS", shadowOf(service).getNextStartedActivity().getAction());
    }

    @Test
    public void settingChangesRestyleTheBar() {
        connect("isCheckedMain", true);
        // which Setting plus a setting_sub name selects the one value the service re-applies.
        // height_progress 150 lands in the layout width while the bar is horizontal.
        style("which", "Setting", "setting_sub", "Appearance_height", "height_progress", 150);
        assertEquals(150, barParams().width);
        style("setting_sub", "Appearance_width", "width_progress", 40);
        assertEquals(40, barParams().height);
        style("setting_sub", "Appearance_navbar_color", "colornavbarBackgroundColor", 0xFF0000FF);
        assertEquals(0xFF0000FF, ((ColorDrawable) service.gifImageView.getBackground()).getColor());
        style("setting_sub", "Appearance_icon_color", "colornavbarButtonColor", 0xFFFF0000);
        assertEquals(new PorterDuffColorFilter(0xFFFF0000, PorterDuff.Mode.SRC_ATOP), service.backImage.getColorFilter());
        style("setting_sub", "HideOption_opacity", "opacity_progress", 102);
        assertEquals(0.4f, service.navbarRoot.getAlpha(), 0.001f);

        // With swipe on, the button order is reversed: recents comes first and back last.
        style("setting_sub", "Option_swipe", "isCheckedSwipe", true);
        assertSame(service.recentsPanel, service.navbarButtonLayout.getChildAt(0));
        assertSame(service.backPanel, service.navbarButtonLayout.getChildAt(2));
        // Vertical swaps the axes, so the earlier 150 becomes the height and 40 the width. The
        // root is still in the window manager exactly once, so the axis change does not add a
        // second copy of the window.
        style("setting_sub", "Option_vertical", "isCheckedVertical", true);
        assertEquals(LinearLayout.VERTICAL, service.navbarButtonLayout.getOrientation());
        assertEquals(150, barParams().height);
        assertEquals(40, barParams().width);
        assertEquals(1, windows().stream().filter(v -> v == service.navbarRoot).count());

        // With the notification option, the hide flag switches the root between GONE and VISIBLE
        // instead of removing the window.
        style("setting_sub", "Option_notification", "noty", "noty", "hide", true);
        assertEquals(View.GONE, service.navbarRoot.getVisibility());
        style("hide", false);
        assertEquals(View.VISIBLE, service.navbarRoot.getVisibility());
    }

    @Test
    public void themeChangesSetTheBackgroundAndIcons() {
        connect("isCheckedMain", true);
        // Image mode with image_pos 1 sets a bitmap. Gif mode with gif_pos 3 sets drawable g4, and
        // turning gif off leaves no drawable at all.
        style("which", "Theme", "theme_sub", "Bg_Image", "isCheckedImage", true, "image_pos", 1);
        assertTrue(service.gifImageView.getDrawable() instanceof BitmapDrawable);
        style("isCheckedImage", false, "isCheckedGif", true, "gif_pos", 3);
        assertEquals(R.drawable.g4, resId(service.gifImageView));
        style("isCheckedGif", false);
        assertEquals(null, service.gifImageView.getDrawable());

        // The three colour ints pass straight into the gradient, and shapetype 1 selects a radial
        // gradient.
        style("theme_sub", "Bg_Gradient", "isCheckedGradient", true, "colorone", 1, "colortwo", 2, "colorthree", 3, "shapetype", 1);
        GradientDrawable gradient = (GradientDrawable) service.gifImageView.getDrawable();
        assertTrue(Arrays.equals(new int[] {1, 2, 3}, gradient.getColors()));
        assertEquals(GradientDrawable.RADIAL_GRADIENT, gradient.getGradientType());

        // Only back and task icons are saved, so home falls back to ic_home_1.
        style("theme_sub", "Bg_Icon", "icon_back", R.drawable.ic_back_5, "icon_task", R.drawable.ic_task_7);
        assertEquals(R.drawable.ic_back_5, resId(service.backImage));
        assertEquals(R.drawable.ic_home_1, resId(service.homeImage));
        assertEquals(R.drawable.ic_task_7, resId(service.recentsImage));
    }

    private void touch(int action, float x) {
        // The event is fixed at y 30 with metaState 0 and fed straight to onTouch for the home
        // panel, bypassing window dispatch.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 30, 0);
        service.onTouch(service.homePanel, event);
    }

    @Test
    public void aDragMovesTheBarAndReleaseSlidesItToTheNearerEdge() throws InterruptedException {
        connect("isCheckedMain", true, "isCheckedPortrait", true);
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 140);
        int moved = barParams().x;
        touch(MotionEvent.ACTION_MOVE, 100);
        // Moving the finger from 140 back to 100 moves the bar 40 pixels left, so x follows the
        // finger's delta and not its absolute position.
        assertEquals(moved - 40, barParams().x);
        touch(MotionEvent.ACTION_UP, 100);
        // The slide after release is checked by sleeping real time and idling: up to 500 rounds of
        // 10 ms, until x reaches the left edge at 0.
        for (int i = 0; i < 500 && barParams().x != 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, barParams().x);
        // A drag through onTouch performs no global action.
        assertTrue(actions().isEmpty());
    }

    /** After ms more of holding (the service times it by the wall clock), a finger on the bar's window where it now stands. */
    private void finger(long ms, int action, float rawX, float rawY) {
        // Moving startTime back by ms makes the service measure the hold as ms longer. Advancing
        // the looper by the same ms lets any timers it posted fire.
        service.startTime -= ms;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        // offsetLocation subtracts the window's position, turning screen coordinates into the
        // window-local ones the root would receive.
        event.offsetLocation(-barParams().x, -barParams().y);
        service.navbarRoot.dispatchTouchEvent(event);
    }

    @Test
    public void aFingerTapActsOnceAPressRunsItsShortcutOnceAndADragNeither() {
        connect("isCheckedMain", true, "back_pos", 1);
        // Both points are 5 pixels inside the bar's top-left corner, so every touch lands on the
        // bar.
        float x = barParams().x + 5, y = barParams().y + 5;
        finger(0, MotionEvent.ACTION_DOWN, x, y);
        finger(0, MotionEvent.ACTION_UP, x, y);
        // A release with no hold time counts as a tap: back performs its global action once.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK), actions());
        // Holds of 600 and 1500 ms together start exactly one settings activity and no further
        // global action; the final size check below stays at 1.
        for (long ms : new long[] {600, 1500}) {
            finger(0, MotionEvent.ACTION_DOWN, x, y);
            finger(ms, MotionEvent.ACTION_UP, x, y);
        }
        assertEquals("android.settings.SETTINGS", shadowOf(service).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(service).getNextStartedActivity());

        int startX = barParams().x;
        finger(0, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 20; i++) {
            // Twenty moves of (-3, -6), 50 ms apart, add up to (-60, -120) over about a second.
            // The bar moves 60 to the left, and despite the long hold no shortcut starts and no
            // action is performed.
            finger(50, MotionEvent.ACTION_MOVE, x - 3 * i, y - 6 * i);
        }
        finger(50, MotionEvent.ACTION_UP, x - 60, y - 120);
        assertEquals(startX - 60, barParams().x);
        assertEquals(null, shadowOf(service).getNextStartedActivity());
        assertEquals(1, actions().size());
    }
}
