/*
 * Runs an accessibility service that draws a floating navigation bar with back, home and recents
 * buttons in an overlay window, and drives the system through global actions and intents.
 * onServiceConnected gets the window manager and preferences, registers stylingReceiver for
 * "styling_navbar" broadcasts, and builds the bar if "isCheckedMain" is set. buildNavBar creates
 * every view and applies every saved appearance key, while stylingReceiver reapplies only the one
 * property named by "which" plus "setting_sub" or "theme_sub". onTouch on each button panel drags
 * the window and turns short presses into clicks or long clicks. After a drag it may start a slide
 * task that moves the window's x to a screen edge on a worker thread, posting each step through
 * handler.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynevio.simplecontrol.navigationbar.R;

import pl.droidsonroids.gif.GifImageView;

import app.listener.BackClickListener;
import app.listener.BackLongClickListener;
import app.listener.RecentClickListener;
import app.listener.RecentLongClickListener;

import java.io.InputStream;

/**
 * Fields are public so the slide tasks can read windowManager, navbarRoot, handler, screenWidth,
 * screenHeight and innerParams directly. Most of them are filled in by buildNavBar, so the
 * receiver and onTouch depend on that having run first.
 */
public class FloatingAccessibilityService extends AccessibilityService implements View.OnTouchListener {
    public AssetManager assetManager;
    public int colorone;
    public int colorthree;


    public ImageView backImage;

    public ImageView homeImage;

    public ImageView recentsImage;
    public LinearLayout backPanel;
    public LinearLayout homePanel;

    public LinearLayout recentsPanel;
    public int colortwo;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, used to measure how far the touch has
     * travelled while deciding whether it is still a click.
     */
    public float downX;
    public float downY;
    /**
     * Sixteen gif drawables indexed by the "gif_pos" preference, so a stored position outside 0 to
     * 15 throws when it is looked up.
     */
    public int[] gif = {R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5, R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10, R.drawable.g11, R.drawable.g12, R.drawable.g13, R.drawable.g14, R.drawable.g15, R.drawable.g16};
    /**
     * Created in buildNavBar with no Looper argument, so it binds to the thread that built the
     * bar; slide tasks post every window update through it instead of touching the window from
     * their worker thread.
     */
    public Handler handler;
    /**
     * Distance from the finger to the top-left of navbarButtonLayout on screen, fixed at
     * ACTION_DOWN so the bar keeps the same grip point while it is dragged.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    public GradientDrawable gd;
    public GifImageView gifImageView;
    /**
     * Both orientations give this MATCH_PARENT sizes; the right-slide tasks read its width when
     * working out where to stop.
     */
    public LinearLayout.LayoutParams innerParams;

    /**
     * Asset file names under "navbar_images", indexed by "image_pos"; it stays null if listing the
     * folder fails, and later image lookups then throw.
     */
    public String[] list;
    /**
     * Becomes true once the window has actually been repositioned during the current gesture; on
     * release it decides whether a slide to the edge starts.
     */
    public boolean moving;
    /**
     * True from ACTION_DOWN until the finger travels more than 15dp; only while it holds can
     * release fire a click or long click.
     */
    public boolean isClick;
    public LinearLayout navbarButtonLayout;
    /**
     * Fallback icon tint used whenever "colornavbarButtonColor" has not been saved.
     */
    public int navbarButtonColor = 16777215;
    public FrameLayout navbarRoot;
    public int screenHeight;
    public int screenWidth;
    /**
     * Empty overlay window pinned at the top-left; onTouch subtracts its on-screen position so
     * drag coordinates become window coordinates.
     */
    public View fullroot;
    public int shapetype;
    /**
     * sharedPrefs and preferences are assigned the same preferences object in onServiceConnected.
     */
    public SharedPreferences sharedPrefs;
    public SharedPreferences preferences;
    /**
     * Time of ACTION_DOWN in milliseconds; release compares against it to choose between click,
     * long click and nothing.
     */
    public long startTime;

    // window type used for the overlay windows
    public int windowType;
    public WindowManager windowManager;
    /**
     * On-screen position of navbarButtonLayout at ACTION_DOWN; moves that land within a pixel of
     * it are ignored until a drag has begun.
     */
    public int x;
    public int y;
    public Vibrator vibrator;


    /**
     * No accessibility events are handled; the bar reacts to its own button presses instead.
     */
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    /**
     * Registered with LocalBroadcastManager in onServiceConnected and unregistered in onDestroy.
     */
    public BroadcastReceiver accessibilityActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    public void onInterrupt() {
    }

    /**
     * Reads what changed from preferences rather than from the intent: "which" selects Setting,
     * Theme or Main, and "setting_sub" or "theme_sub" names the single property to reapply to the
     * existing views.
     */
    public BroadcastReceiver stylingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Setting and Theme changes edit views that exist only after buildNavBar, so they
            // apply only while the bar is switched on.
            if (sharedPrefs.getBoolean("isCheckedMain", false)) {
                if (!sharedPrefs.getString("which", "").equals("") && sharedPrefs.getString("which", "").equals("Setting")) {
                    if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("Appearance_height")) {
                        // The "height" value sets the bar's long side: window height when
                        // vertical, width when horizontal. For example, horizontal with
                        // height_progress 600 makes the window 600px wide.
                        if (sharedPrefs.getBoolean("isCheckedVertical", false)) {
                            WindowManager.LayoutParams params = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                            params.height = sharedPrefs.getInt("height_progress", 0);
                            windowManager.updateViewLayout(navbarRoot, params);
                        } else {
                            WindowManager.LayoutParams params = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                            params.width = sharedPrefs.getInt("height_progress", 0);
                            windowManager.updateViewLayout(navbarRoot, params);
                        }
                    } else if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("Appearance_width")) {
                        // The "width" value sets the bar's thickness, the opposite axis from the
                        // height setting: window width when vertical, height when horizontal.
                        if (sharedPrefs.getBoolean("isCheckedVertical", false)) {
                            WindowManager.LayoutParams params = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                            params.width = sharedPrefs.getInt("width_progress", 0);
                            windowManager.updateViewLayout(navbarRoot, params);
                        } else {
                            WindowManager.LayoutParams params = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                            params.height = sharedPrefs.getInt("width_progress", 0);
                            windowManager.updateViewLayout(navbarRoot, params);
                        }
                    } else if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("Appearance_navbar_color")) {
                        // Clearing the image drawable removes any picture, gif or gradient, so the
                        // new background colour is the one that shows.
                        gifImageView.setBackgroundColor(sharedPrefs.getInt("colornavbarBackgroundColor", -2063597568));
                        gifImageView.setImageResource(0);
                    } else if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("Appearance_icon_color")) {
                        // The same tint goes to all three icons, so they always share one colour.
                        backImage.setColorFilter(sharedPrefs.getInt("colornavbarButtonColor", navbarButtonColor));
                        homeImage.setColorFilter(sharedPrefs.getInt("colornavbarButtonColor", navbarButtonColor));
                        recentsImage.setColorFilter(sharedPrefs.getInt("colornavbarButtonColor", navbarButtonColor));
                    } else if (sharedPrefs.getString("setting_sub", "").equals("") || !sharedPrefs.getString("setting_sub", "").equals("Option_vibration")) {
                        if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("Option_swipe")) {
                            // Button order (swipe) and orientation (vertical) are fixed when the
                            // views are built, so both changes rebuild the bar.
                            rebuildNavBar();
                        } else if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("Option_vertical")) {
                            rebuildNavBar();
                        } else if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("HideOption_opacity")) {
                            // Maps the 0 to 255 slider onto alpha; for example, 128 gives about
                            // 0.502.
                            navbarRoot.setAlpha(sharedPrefs.getInt("opacity_progress", 0) / 255.0f);
                        } else if (!sharedPrefs.getString("setting_sub", "").equals("") && sharedPrefs.getString("setting_sub", "").equals("Option_notification") && sharedPrefs.getString("noty", "").equals("noty")) {
                            if (sharedPrefs.getBoolean("hide", false)) {
                                navbarRoot.setVisibility(View.GONE);
                            } else {
                                navbarRoot.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (!sharedPrefs.getString("which", "").equals("") && sharedPrefs.getString("which", "").equals("Theme")) {
                    if (!sharedPrefs.getString("theme_sub", "").equals("") && sharedPrefs.getString("theme_sub", "").equals("Bg_Image")) {
                        // An image takes priority over a gif, and with neither selected the
                        // drawable is cleared so the background colour shows.
                        if (sharedPrefs.getBoolean("isCheckedImage", false)) {
                            // try-with-resources closes the asset stream. A failed open, a null
                            // list or a bad index is printed and leaves the current image in
                            // place.
                            try (InputStream stream = assetManager.open("navbar_images/" + list[sharedPrefs.getInt("image_pos", 0)])) {
                                gifImageView.setImageBitmap(BitmapFactory.decodeStream(stream));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (sharedPrefs.getBoolean("isCheckedGif", false)) {
                            gifImageView.setImageResource(gif[sharedPrefs.getInt("gif_pos", 0)]);
                        } else {
                            gifImageView.setImageResource(0);
                        }
                    } else if (!sharedPrefs.getString("theme_sub", "").equals("") && sharedPrefs.getString("theme_sub", "").equals("Bg_Gradient")) {
                        // Builds a three-colour gradient. shapetype goes straight to
                        // setGradientType, and the 300px radius only affects the radial type.
                        if (sharedPrefs.getBoolean("isCheckedGradient", false)) {
                            colorone = sharedPrefs.getInt("colorone", 0);
                            colortwo = sharedPrefs.getInt("colortwo", 0);
                            colorthree = sharedPrefs.getInt("colorthree", 0);
                            shapetype = sharedPrefs.getInt("shapetype", 0);
                            gd = new GradientDrawable();
                            gd.setColors(new int[] { colorone, colortwo, colorthree });
                            gd.setGradientType(shapetype);
                            gd.setGradientRadius(300.0f);
                            gd.setShape(GradientDrawable.RECTANGLE);
                            gifImageView.setImageDrawable(gd);
                        } else {
                            gifImageView.setImageResource(0);
                        }
                    } else if (!sharedPrefs.getString("theme_sub", "").equals("") && sharedPrefs.getString("theme_sub", "").equals("Bg_Icon")) {
                        // Icon preferences store drawable resource ids directly; the defaults are
                        // the first icon set.
                        backImage.setImageResource(sharedPrefs.getInt("icon_back", R.drawable.ic_back_1));
                        homeImage.setImageResource(sharedPrefs.getInt("icon_home", R.drawable.ic_home_1));
                        recentsImage.setImageResource(sharedPrefs.getInt("icon_task", R.drawable.ic_task_1));
                    }
                }
            }
            // Main toggles the bar itself. Turning it on builds both windows, unless the bar is
            // already added (its parent is set as soon as it is added), and returns. Turning it off
            // detaches navbarRoot and the overlay, each only if it is attached, since removing an
            // unattached view throws.
            if (!sharedPrefs.getString("which", "").equals("") && sharedPrefs.getString("which", "").equals("Main")) {
                if (sharedPrefs.getBoolean("isCheckedMain", false)) {
                    if (navbarRoot == null || navbarRoot.getParent() == null) {
                        buildNavBar();
                        addOverlay();
                    }
                    return;
                }
                if (navbarRoot != null && navbarRoot.getWindowToken() != null) {
                    windowManager.removeView(navbarRoot);
                }
                if (fullroot != null && fullroot.getWindowToken() != null) {
                    windowManager.removeView(fullroot);
                }
            }
        }
    };

    /**
     * Creates homeImage and wires homePanel, so it must run after buildNavBar creates homePanel
     * and before homeImage is added to it. A click optionally vibrates for 200ms and then performs
     * the global Home action.
     */
    public final void setupHomeButton() {
        homeImage = new ImageView( this);
        homeImage.setImageResource(R.drawable.ic_home_1);
        homePanel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int sdk = Build.VERSION.SDK_INT;
                if (sharedPrefs.getBoolean("isCheckedVibrate", false)) {
                    // VibrationEffect exists only from API 26; older releases use the plain
                    // duration overload.
                    if (sdk >= Build.VERSION_CODES.O) {
                        try {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        vibrator.vibrate(200);
                    }
                }
                performGlobalAction( AccessibilityService.GLOBAL_ACTION_HOME);
            }
        });
        homePanel.setOnTouchListener(this);
        // "home_pos" selects the long-press action. Values 0, 2 and 11, and any value above 11, do
        // nothing; for example, 5 opens quick settings. Returning true always consumes the long
        // press.
        homePanel.setOnLongClickListener(new View.OnLongClickListener() {
            @SuppressLint("WrongConstant")
            public boolean onLongClick(View v) {
                if (sharedPrefs.getInt("home_pos", 0) == 0) {
                } else {
                    if (sharedPrefs.getInt("home_pos", 0) == 1) {
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // a service context rather than an activity.
                        startActivity( new Intent( "android.settings.SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else if (sharedPrefs.getInt("home_pos", 0) == 2) {
                    } else {
                        if (sharedPrefs.getInt("home_pos", 0) == 3) {
                            startActivity( new Intent( "android.intent.action.WEB_SEARCH").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else if (sharedPrefs.getInt("home_pos", 0) == 4) {
                            startActivity( new Intent( "android.intent.action.POWER_USAGE_SUMMARY").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else if (sharedPrefs.getInt("home_pos", 0) == 5) {
                            performGlobalAction( AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
                        } else if (sharedPrefs.getInt("home_pos", 0) == 6) {
                            performGlobalAction( AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
                        } else if (sharedPrefs.getInt("home_pos", 0) == 7) {
                            // If no activity handles voice commands, the start throws and the
                            // exception is swallowed, so the long press simply does nothing.
                            try {
                                startActivity( new Intent( "android.intent.action.VOICE_COMMAND").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            } catch (Exception e) {
                            }
                        } else if (sharedPrefs.getInt("home_pos", 0) == 8) {
                            startActivity( new Intent( "android.intent.action.DIAL").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else if (sharedPrefs.getInt("home_pos", 0) == 9) {
                            startActivity( new Intent( "android.intent.action.QUICK_CLOCK").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else if (sharedPrefs.getInt("home_pos", 0) == 10) {
                            performGlobalAction( AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                        } else if (sharedPrefs.getInt("home_pos", 0) == 11) {
                        }
                    }
                }
                return true;
            }
        });
        homePanel.setOnTouchListener(this);
    }

    @SuppressLint({"WrongConstant"})
    public void buildNavBar() {
        try {
            assetManager = getAssets();
            try {
                // A failure here is caught locally so the rest of the bar is still built, with
                // list left null.
                list = assetManager.list( "navbar_images");
            } catch (Exception e) {
                e.printStackTrace();
            }
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels;
            // This runs on the main thread, where service callbacks and receiver callbacks are
            // delivered, so handler posts land there.
            handler = new Handler();
            LinearLayout.LayoutParams navbarLayoutParams;

            navbarRoot = new FrameLayout( this);
            navbarButtonLayout = new LinearLayout( this);
            // Each panel has weight 1 out of 3, so each gets its fixed weightdimen size plus a
            // third of the leftover space along the bar.
            navbarButtonLayout.setWeightSum(3.0f);
            gifImageView = new GifImageView( this);
            gifImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            FrameLayout.LayoutParams lp;
            // Vertical: the bar is navdimen wide and screenWidth tall. Horizontal: it is full
            // width and navdimen tall.
            if (sharedPrefs.getBoolean("isCheckedVertical", false)) {
                navbarButtonLayout.setOrientation(LinearLayout.VERTICAL);
                lp = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.navdimen), screenWidth);
                innerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                navbarLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.weightdimen));
            } else {
                navbarButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.navdimen));
                innerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                navbarLayoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.weightdimen), LinearLayout.LayoutParams.MATCH_PARENT);
            }
            // One params object is shared by all three panels, so the weight set below applies to
            // each of them.
            navbarLayoutParams.gravity = Gravity.CENTER;
            navbarRoot.setLayoutParams(lp);
            navbarButtonLayout.setLayoutParams(innerParams);

            backPanel = new LinearLayout( this);
            homePanel = new LinearLayout( this);
            recentsPanel = new LinearLayout( this);

            backPanel.setPadding( (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp));
            homePanel.setPadding( (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp));
            recentsPanel.setPadding( (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp),  (int) getResources().getDimension(R.dimen._10sdp));

            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectable-item highlight for press feedback;
            // View.setForeground needs API 23, so older releases get no highlight.
            getTheme().resolveAttribute( android.R.attr.selectableItemBackground, outValue, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                backPanel.setForeground(getDrawable(outValue.resourceId));
                homePanel.setForeground(getDrawable(outValue.resourceId));
                recentsPanel.setForeground(getDrawable(outValue.resourceId));
            }
            navbarLayoutParams.weight = 1.0f;
            backPanel.setLayoutParams(navbarLayoutParams);
            homePanel.setLayoutParams(navbarLayoutParams);
            recentsPanel.setLayoutParams(navbarLayoutParams);
            backImage = new ImageView( this);
            backImage.setImageResource(R.drawable.ic_back_1);
            backPanel.setOnClickListener(new BackClickListener(this));
            backPanel.setOnLongClickListener(new BackLongClickListener(this));
            backPanel.setOnTouchListener(this);
            setupHomeButton();
            recentsImage = new ImageView(this);
            recentsImage.setImageResource(R.drawable.ic_list);
            recentsPanel.setOnClickListener(new RecentClickListener(this));
            recentsPanel.setOnLongClickListener(new RecentLongClickListener(this));
            recentsPanel.setOnTouchListener(this);
            backPanel.addView(backImage);
            homePanel.addView(homeImage);
            recentsPanel.addView(recentsImage);
            // Swipe mode reverses the order to recents, home, back. gifImageView is added first so
            // it draws beneath the button layout added later, because FrameLayout draws later
            // children on top.
            if (!sharedPrefs.getBoolean("isCheckedSwipe", false)) {
                navbarRoot.addView(gifImageView);
                navbarButtonLayout.addView(backPanel);
                navbarButtonLayout.addView(homePanel);
                navbarButtonLayout.addView(recentsPanel);
            } else {
                navbarRoot.addView(gifImageView);
                navbarButtonLayout.addView(recentsPanel);
                navbarButtonLayout.addView(homePanel);
                navbarButtonLayout.addView(backPanel);
            }
            // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases use
            // TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                windowType = WindowManager.LayoutParams.TYPE_PHONE;
            }
            WindowManager.LayoutParams windowManagerLayout;
            if (sharedPrefs.getBoolean("isCheckedVertical", false)) {
                // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets
                // touches outside the bar pass through to it.
                windowManagerLayout = new WindowManager.LayoutParams((int) getResources().getDimension(R.dimen.navdimen), screenWidth, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            } else {
                windowManagerLayout = new WindowManager.LayoutParams(screenWidth, (int) getResources().getDimension(R.dimen.navdimen), windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            }
            // Initial offsets from the top-left: x is half the screen width and y is the full
            // display height. On a 1080x2340 display that is (540, 2340).
            windowManagerLayout.gravity = Gravity.TOP | Gravity.START;
            windowManagerLayout.x = screenWidth / 2;
            windowManagerLayout.y = windowManager.getDefaultDisplay().getHeight();
            navbarRoot.addView(navbarButtonLayout);
            // The window must be added before the saved sizes are applied, because only then does
            // getLayoutParams return the WindowManager params that the cast below needs.
            windowManager.addView(navbarRoot, windowManagerLayout);
            // Default long side is half of screenWidth when vertical and the full screenWidth when
            // horizontal.
            if (sharedPrefs.getBoolean("isCheckedVertical", false)) {

                WindowManager.LayoutParams param = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                param.height = sharedPrefs.getInt("height_progress", screenWidth / 2);
                windowManager.updateViewLayout(navbarRoot, param);
            } else {
                WindowManager.LayoutParams param = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                param.width = sharedPrefs.getInt("height_progress", screenWidth);
                windowManager.updateViewLayout(navbarRoot, param);
            }
            // Default thickness is navdimen in both orientations.
            if (sharedPrefs.getBoolean("isCheckedVertical", false)) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                params.width = sharedPrefs.getInt("width_progress", (int) getResources().getDimension(R.dimen.navdimen));
                windowManager.updateViewLayout(navbarRoot, params);
            } else {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                params.height = sharedPrefs.getInt("width_progress", (int) getResources().getDimension(R.dimen.navdimen));
                windowManager.updateViewLayout(navbarRoot, params);
            }
            gifImageView.setBackgroundColor(sharedPrefs.getInt("colornavbarBackgroundColor", -2063597568));
            backImage.setColorFilter(sharedPrefs.getInt("colornavbarButtonColor", navbarButtonColor));
            homeImage.setColorFilter(sharedPrefs.getInt("colornavbarButtonColor", navbarButtonColor));
            recentsImage.setColorFilter(sharedPrefs.getInt("colornavbarButtonColor", navbarButtonColor));
            backImage.setImageResource(sharedPrefs.getInt("icon_back", R.drawable.ic_back_1));
            homeImage.setImageResource(sharedPrefs.getInt("icon_home", R.drawable.ic_home_1));
            recentsImage.setImageResource(sharedPrefs.getInt("icon_task", R.drawable.ic_task_1));
            // These checks are independent, so if several flags are set the later one wins:
            // gradient over gif over image.
            if (sharedPrefs.getBoolean("isCheckedImage", false)) {
                try (InputStream stream = assetManager.open("navbar_images/" + list[sharedPrefs.getInt("image_pos", 0)])) {
                    gifImageView.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (sharedPrefs.getBoolean("isCheckedGif", false)) {
                gifImageView.setImageResource(gif[sharedPrefs.getInt("gif_pos", 0)]);
            }
            if (sharedPrefs.getBoolean("isCheckedGradient", false)) {
                colorone = sharedPrefs.getInt("colorone", 0);
                colortwo = sharedPrefs.getInt("colortwo", 0);
                colorthree = sharedPrefs.getInt("colorthree", 0);
                shapetype = sharedPrefs.getInt("shapetype", 0);
                gd = new GradientDrawable();
                gd.setColors(new int[] { colorone, colortwo, colorthree });
                gd.setGradientType(shapetype);
                gd.setGradientRadius(300.0f);
                gd.setShape(GradientDrawable.RECTANGLE);
                gifImageView.setImageDrawable(gd);
            }
            // Opacity defaults to 255 here, which means fully opaque.
            navbarRoot.setAlpha(sharedPrefs.getInt("opacity_progress", 255) / 255.0f);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Adds an empty WRAP_CONTENT window at (0, 0) that asks for immersive full-screen system UI;
     * onTouch uses its screen position as the origin for dragging. It reads windowType, so it must
     * run after buildNavBar has set it.
     */
    public void addOverlay() {
        fullroot = new FrameLayout( this);
        fullroot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        WindowManager.LayoutParams mParam = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        mParam.gravity = Gravity.TOP | Gravity.LEFT;
        mParam.x = 0;
        mParam.y = 0;
        windowManager.addView(fullroot, mParam);
    }

    /**
     * Detaches the bar only if it is attached, since removing an unattached view throws, then
     * builds it again; the overlay window is left as it is.
     */
    public void rebuildNavBar() {
        if (navbarRoot != null && navbarRoot.getWindowToken() != null) {
            windowManager.removeView(navbarRoot);
        }
        buildNavBar();
    }

    /**
     * The bar is not rebuilt here, so screenWidth and screenHeight keep the values from the last
     * build after a rotation.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * unregisterReceiver throws if the receiver was never registered, so both calls are guarded.
     * The overlay window is removed with them.
     */
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(stylingReceiver);
            LocalBroadcastManager.getInstance( this).unregisterReceiver(accessibilityActionReceiver);
            if (fullroot != null && fullroot.getWindowToken() != null) {
                windowManager.removeView(fullroot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onServiceConnected() {
        super.onServiceConnected();
        // windowManager and sharedPrefs must be set before stylingReceiver is registered, since it uses
        // both as soon as a broadcast arrives.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Both fields point at the same private preferences file that the settings keys are read
        // from.
        sharedPrefs = preferences = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction("styling_navbar");
        registerReceiver(stylingReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(accessibilityActionReceiver, new IntentFilter("comtochange.exampletochange.floatingnavigationbartochange.ACCESSIBILITY_ACTION"));

        // If the bar is off, nothing is built until a "Main" broadcast turns it on.
        if (sharedPrefs.getBoolean("isCheckedMain", false)) {
            buildNavBar();
            addOverlay();
        }
    }

    /**
     * Set on every button panel. It returns true so the panel's own click detection does not run,
     * and clicks are fired by hand on release instead. Presses under 200ms click, 200 to 1499ms
     * long-click, and longer presses do neither.
     */
    public boolean onTouch(View v, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                isClick = true;
                // Selected while the finger is down; the same expression on ACTION_MOVE evaluates
                // false and clears it.
                v.setSelected(event.getAction() == MotionEvent.ACTION_DOWN);
                // The bar is fully opaque while touched and returns to the saved opacity 1.5s
                // after release.
                navbarRoot.setAlpha(1.0f);
                float initialTouchX = event.getRawX();
                float initialTouchY = event.getRawY();
                this.moving = false;
                int[] location = new int[2];
                navbarButtonLayout.getLocationOnScreen(location);
                int locationX = location[0];
                this.x = locationX;
                int locationY = location[1];
                this.y = locationY;
                // For example, a layout at (540, 2200) touched at (600, 2230) gives an offset of
                // (-60, -30).
                this.touchOffsetX = locationX - initialTouchX;
                this.touchOffsetY = locationY - initialTouchY;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // a touch that travels more than 15dp is no longer a click
                if (isClick && ((float) Math.sqrt(((downX - event.getRawX()) * (downX - event.getRawX())) + ((downY - event.getRawY()) * (downY - event.getRawY())))) / getResources().getDisplayMetrics().density > 15.0f) {
                    // At density 3.0, a 30px move is 10dp and still a click, while a 60px move is
                    // 20dp and is not.
                    isClick = false;
                }
                v.setSelected(event.getAction() == MotionEvent.ACTION_DOWN);
                WindowManager.LayoutParams mParam = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                // A hidden bar is never moved.
                if (navbarRoot.getVisibility() == View.VISIBLE) {
                    int[] location2 = new int[2];
                    fullroot.getLocationOnScreen(location2);
                    int xRounded = (int) (touchOffsetX + event.getRawX());
                    int yRounded = (int) (touchOffsetY + event.getRawY());
                    // A first move within a pixel of the starting spot is ignored and not
                    // consumed.
                    if (Math.abs(xRounded - x) < 1 && Math.abs(yRounded - y) < 1 && !moving) {
                        return false;
                    }
                    // Window position is finger plus grip offset minus the overlay's origin. With
                    // the finger at (700, 1500), an offset of (-60, -30) and the overlay at (0,
                    // 0), the window goes to (640, 1470).
                    mParam.x = xRounded - location2[0];
                    mParam.y = yRounded - location2[1];
                    windowManager.updateViewLayout(navbarRoot, mParam);
                    moving = true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                long timeDifference = System.currentTimeMillis() - startTime;
                // These time checks use the press length: 150ms clicks, 800ms long-clicks, and
                // 2000ms does nothing.
                if (timeDifference < 200 && isClick) {
                    v.performClick();
                } else if (timeDifference < 1500 && isClick) {
                    v.performLongClick();
                }
                // onTouch runs on the main thread, so this Handler restores the saved alpha there
                // after 1500ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        navbarRoot.setAlpha(sharedPrefs.getInt("opacity_progress", 255) / 255.0f);
                    }
                }, 1500);
                // After a drag, the bar may slide to an edge. In portrait with
                // "isCheckedPortrait", a release at or left of half screenWidth slides to x = 0
                // and anything further right slides right. Landscape compares rawX with half of
                // screenHeight instead.
                if (moving) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) navbarRoot.getLayoutParams();
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && sharedPrefs.getBoolean("isCheckedPortrait", false)) {
                        if (screenWidth / 2 >= (int) event.getRawX()) {
                            // The slide loop sleeps between steps, so it runs on its own thread
                            // and posts each window update back through handler.
                            new Thread(new PortraitSlideLeftTask(this, event, params)).start();
                        } else {
                            new Thread(new PortraitSlideRightTask(this, event, params)).start();
                        }
                    }
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && sharedPrefs.getBoolean("isCheckedLandscape", false)) {
                        if (screenHeight / 2 >= (int) event.getRawX()) {
                            new Thread(new LandscapeSlideLeftTask(this, event, params)).start();
                        } else {
                            new Thread(new LandscapeSlideRightTask(this, event, params)).start();
                        }
                    }
                    // A drag is consumed whatever the timing checks above decided.
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
