/*
 * Robolectric tests that open NavigationButtonActivity with a "which_frag" extra, "1" for the icon
 * page and "2" for the background page, then click real views and check three results: the keys
 * written to the "Shared Pref FloatingNavBar" preferences, the broadcasts sent, and which rows are
 * marked. Some tests write flags into the same preferences before opening, so the screen starts
 * from that state. LauncherActivity.config is static and outlives a test, so forgetConfig replaces
 * it after each one.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynevio.simplecontrol.navigationbar.R;

import models.AdConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The icon and background screen, opened as MainActivity opens it, each pick through its view. */
@RunWith(RobolectricTestRunner.class)
public class NavigationButtonActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Same preferences file the screen writes, and mode 0 is MODE_PRIVATE; tests read it after
     * clicks and sometimes seed it before open.
     */
    SharedPreferences prefs = app.getSharedPreferences("Shared Pref FloatingNavBar", 0);

    @After
    public void forgetConfig() {
        // Without this, the play-game link set in one test would reach the next test through the
        // static field.
        LauncherActivity.config = new AdConfig();
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so the lists are laid out
     * and their rows can be clicked at once.
     */
    NavigationButtonActivity open(String whichFrag) {
        return Robolectric.buildActivity(NavigationButtonActivity.class, new Intent().putExtra("which_frag", whichFrag)).setup().get();
    }

    /** The row views of a list. */
    static ViewGroup rows(View list) {
        // Treats the list's first child as the group of row views, and tests use child i as row i,
        // so they rely on every row having a view in order, as the counts of 16 confirm.
        return (ViewGroup) ((ViewGroup) list).getChildAt(0);
    }

    static String title(NavigationButtonActivity screen) {
        return ((TextView) screen.findViewById(R.id.title)).getText().toString();
    }

    /** This many broadcasts were sent, the last "styling_navbar", after which and theme_sub were saved. */
    void assertBroadcast(int count, String themeSub) {
        // The count is a running total for the test, so later calls pass 2 or 3, and count 0 would
        // fail on get(-1).
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(count, sent.size());
        assertEquals("styling_navbar", sent.get(count - 1).getAction());
        // "which" is "Theme" on both pages, and theme_sub names the page: Bg_Icon for icons,
        // Bg_Image for backgrounds.
        assertEquals("Theme", prefs.getString("which", null));
        assertEquals(themeSub, prefs.getString("theme_sub", null));
    }

    /** The saved row (last_clicked) and the back, home and task icons. */
    void assertSaved(int row, int back, int home, int task) {
        // The defaults -1 and 0 are never a real row or drawable id, so a missing key fails the
        // check instead of matching.
        assertEquals(row, prefs.getInt("last_clicked", -1));
        assertEquals(back, prefs.getInt("icon_back", 0));
        assertEquals(home, prefs.getInt("icon_home", 0));
        assertEquals(task, prefs.getInt("icon_task", 0));
    }

    static boolean marked(View slot) {
        // A plain ColorDrawable counts as unmarked and anything else counts as marked, including a
        // null background.
        return !(slot.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void iconPageSavesAWholeSetAndMarksItsRow() {
        NavigationButtonActivity screen = open("1");
        assertEquals("Navigation Icon", title(screen));
        ViewGroup rows = rows(screen.findViewById(R.id.iconsrecycler));
        assertEquals(16, rows.getChildCount());
        rows.getChildAt(2).findViewById(R.id.maincustomenabled).performClick();
        // Row index 2 gives the _3 drawables for all three slots, so row i maps to suffix i + 1.
        assertSaved(2, R.drawable.ic_back_3, R.drawable.ic_home_3, R.drawable.ic_task_3);
        assertBroadcast(1, "Bg_Icon");
        int chosen = app.getColor(R.color.icon_representation);
        for (int i = 0; i < 16; i++) {
            // The cast requires every toggle background to be a ColorDrawable, otherwise the test
            // throws ClassCastException.
            ColorDrawable toggle = (ColorDrawable) rows.getChildAt(i).findViewById(R.id.maincustomenabled).getBackground();
            // Only row 2 may carry the icon_representation colour, and every other row must differ
            // from it.
            assertEquals(i == 2, toggle.getColor() == chosen);
        }
    }

    @Test
    public void customSwitchMarksEachSlotThenPicksOneSlot() {
        NavigationButtonActivity screen = open("1");
        ViewGroup rows = rows(screen.findViewById(R.id.iconsrecycler));
        // Turning custom mode on saves CustomCheck and sends a broadcast by itself, before any
        // slot is picked.
        screen.findViewById(R.id.toggle_custom).performClick();
        assertTrue(prefs.getBoolean("CustomCheck", false));
        assertBroadcast(1, "Bg_Icon");
        int[] slots = {R.id.back_icon_holder, R.id.home_icon_holder, R.id.task_icon_holder};
        for (int slot : slots) {
            int marks = 0;
            // In custom mode the whole-set toggle is GONE in every row, and each of the back, home
            // and task columns holds exactly one marked row.
            for (int i = 0; i < 16; i++) {
                assertEquals(View.GONE, rows.getChildAt(i).findViewById(R.id.maincustomenabled).getVisibility());
                marks += marked(rows.getChildAt(i).findViewById(slot)) ? 1 : 0;
            }
            assertEquals(1, marks);
        }
        rows.getChildAt(4).findViewById(R.id.home_icon_holder).performClick();
        // Only home changes: row 4 gives ic_home_5, back and task stay at the _1 icons of row 0,
        // and last_clicked becomes 4.
        assertSaved(4, R.drawable.ic_back_1, R.drawable.ic_home_5, R.drawable.ic_task_1);
        assertBroadcast(2, "Bg_Icon");
        // The home mark is now on row 4 and row 0 is unmarked, so one mark per column still holds.
        assertTrue(marked(rows.getChildAt(4).findViewById(R.id.home_icon_holder)));
        assertFalse(marked(rows.getChildAt(0).findViewById(R.id.home_icon_holder)));
    }

    @Test
    public void backgroundPageShowsTheGifAndImageTabs() {
        NavigationButtonActivity screen = open("2");
        assertEquals("Navigation Background", title(screen));
        ViewGroup tabs = screen.findViewById(R.id.tabthemebg);
        ViewGroup pages = screen.findViewById(R.id.viewpagerthemebg);
        assertEquals("GIF", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Image", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Both pager pages are children; the shown page is VISIBLE and the other GONE, so a tab
        // click swaps the two.
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(1).getVisibility());
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
    }

    @Test
    public void gifPageSwitchAndPickSaveAndBroadcast() {
        // Both other flags start true, so the test can show that turning GIF on clears them.
        prefs.edit().putBoolean("isCheckedImage", true).putBoolean("isCheckedGradient", true).commit();
        NavigationButtonActivity screen = open("2");
        View page = ((ViewGroup) screen.findViewById(R.id.viewpagerthemebg)).getChildAt(0);
        View toggle = page.findViewById(R.id.imagetoggle);
        View overlay = page.findViewById(R.id.toggleofffound);
        // Turning GIF on leaves only one background kind set, hides the toggleofffound overlay and
        // sends the first broadcast.
        toggle.performClick();
        assertTrue(prefs.getBoolean("isCheckedGif", false));
        assertFalse(prefs.getBoolean("isCheckedImage", true));
        assertFalse(prefs.getBoolean("isCheckedGradient", true));
        assertEquals(View.GONE, overlay.getVisibility());
        assertBroadcast(1, "Bg_Image");
        // Turning GIF off sends the second broadcast and shows the overlay again.
        toggle.performClick();
        assertFalse(prefs.getBoolean("isCheckedGif", true));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ViewGroup rows = rows(page.findViewById(R.id.recyclerBg));
        assertEquals(16, rows.getChildCount());
        // This pick happens with GIF off, yet gif_pos is still saved, the third broadcast is sent
        // and the indicator moves to row 5.
        rows.getChildAt(5).performClick();
        assertEquals(5, prefs.getInt("gif_pos", -1));
        assertBroadcast(3, "Bg_Image");
        assertEquals(View.VISIBLE, rows.getChildAt(5).findViewById(R.id.selectedindicator).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.selectedindicator).getVisibility());
    }

    @Test
    public void imagePageListsTheAssetsAndSavesItsPick() throws Exception {
        prefs.edit().putBoolean("isCheckedGif", true).commit();
        NavigationButtonActivity screen = open("2");
        ViewGroup pages = screen.findViewById(R.id.viewpagerthemebg);
        // With isCheckedGif saved beforehand, the GIF page opens with its overlay hidden, so the
        // screen reads the flag at creation.
        assertEquals(View.GONE, pages.getChildAt(0).findViewById(R.id.toggleofffound).getVisibility());
        View page = pages.getChildAt(1);
        ViewGroup rows = rows(page.findViewById(R.id.recyclerBg));
        // One row for each entry of the navbar_images asset folder.
        assertEquals(app.getAssets().list("navbar_images").length, rows.getChildCount());
        page.findViewById(R.id.imagetoggle).performClick();
        assertTrue(prefs.getBoolean("isCheckedImage", false));
        assertFalse(prefs.getBoolean("isCheckedGif", true));
        rows.getChildAt(2).performClick();
        assertEquals(2, prefs.getInt("image_pos", -1));
        // Two broadcasts in total: one from the image toggle and one from the pick.
        assertBroadcast(2, "Bg_Image");
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.selectedindicator).getVisibility());
    }

    @Test
    public void gameLinkOpensTheTabOnlineElseSaysSoAndBackArrowGoesBack() {
        LauncherActivity.config.setPlayGame("https://games.example/play");
        NavigationButtonActivity screen = open("1");
        // The games button is found by position, as the third child of the title's parent, so a
        // reordered header breaks this lookup.
        View games = ((ViewGroup) screen.findViewById(R.id.title).getParent()).getChildAt(2);
        // Robolectric reports an active network by default, so this first click starts an
        // ACTION_VIEW intent with the configured URL.
        games.performClick();
        Intent tab = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://games.example/play", tab.getDataString());
        // With no active network info the click starts nothing and shows the toast instead.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        games.performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals("Check Internet Connection....", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_back).performClick();
        // Idling the main looper lets work posted by the back click run before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
