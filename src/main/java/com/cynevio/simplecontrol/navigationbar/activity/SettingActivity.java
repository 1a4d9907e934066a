/*
 * Shows the bar's settings screen, with six toggles whose states live in boolean fields and in the
 * shared preference file under "isChecked…" keys. onCreate loads an IronSource banner when online,
 * creates notification channel "7" on API 26 and later, and restores every toggle from the
 * preferences. Each toggle's click listener receives this activity. sendStylingBroadcast writes
 * all six fields together with "which" and "setting_sub", commits, and then sends
 * "styling_navbar". The fields therefore have to be up to date before it runs, or a stale field
 * overwrites its saved preference. showNotification posts or cancels the ongoing notification on
 * that channel.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.cynevio.simplecontrol.navigationbar.R;

import app.navbar.listeners.SettingBackClickListener;
import app.navbar.listeners.SettingVibrationToggleListener;
import app.navbar.listeners.SettingSwipeToggleListener;
import app.navbar.listeners.SettingPortraitToggleListener;
import app.navbar.listeners.SettingLandscapeToggleListener;
import app.navbar.listeners.SettingNotificationToggleListener;
import app.navbar.listeners.SettingVerticalToggleListener;
import app.navbar.listeners.SettingBannerListener;

public class SettingActivity extends AppCompatActivity {
    public SharedPreferences.Editor prefsEditor;
    public ToggleButton vibrateToggle, swipeToggle, landscapeToggle, portraitToggle, notificationToggle, verticalBarToggle;
    /**
     * Each field starts from its preference in onCreate. Because sendStylingBroadcast saves all
     * six at once, any change must be made to the field first.
     */
    public boolean landscapeEnabled = false,
            notificationEnabled = false,
            portraitEnabled = false,
            swipeEnabled = false,
            verticalBarEnabled = false,
            vibrateEnabled = false;
    public Intent stylingIntent;
    /**
     * The same id is used to create the channel and to build the notification, so the two must
     * match.
     */
    public String channelId = "7";
    /**
     * This is copied to "setting_sub" on every broadcast and is an empty string until something
     * assigns it.
     */
    public String subSetting = "";
    public ShimmerFrameLayout shimmerView;
    public FrameLayout adLayout;

    /**
     * This is a layout-style onClick handler that behaves like the system back action.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * This follows the same Custom Tabs steps as gameZop in MainActivity, but uses the config's
     * Qureka URL.
     */
    public void qureka_Ad(View view) {

        if (isNetworkAvailable(SettingActivity.this)) {
            Intent customTabsIntent = new Intent("android.intent.action.VIEW");
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
            customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent customTabs = new CustomTabsIntent(customTabsIntent, null);
            customTabs.intent.setPackage("com.android.chrome");
            Uri uri = Uri.parse(LauncherActivity.config.getQureka());
            customTabs.intent.setData(uri);
            ContextCompat.startActivity(this, customTabs.intent, null);
        }
        else {
            Toast.makeText(this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This check is the same as the one in MainActivity: true only when an active network exists
     * and is connected.
     */
    public final Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        adLayout = findViewById(R.id.rl_ad);
        shimmerView = findViewById(R.id.shimmer);
        // Online, IronSource is initialised for banners, and the banner is put at index 0 of its
        // container, full width and only as tall as it needs. Offline, the whole ad area is
        // hidden.
        if (isNetworkAvailable(SettingActivity.this)) {
            IronSource.init(this, LauncherActivity.config.getIronSourceKey(), IronSource.AD_UNIT.BANNER);
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
            IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer.addView(banner, 0, params);
            banner.setBannerListener(new SettingBannerListener(this, bannerContainer));
            IronSource.loadBanner(banner);
        } else {
            adLayout.setVisibility(View.GONE);
        }


        ImageView img = findViewById(R.id.iv_back);
        img.setOnClickListener(new SettingBackClickListener(this));
        final SharedPreferences prefs = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Channels exist only from API 26. Creating a channel whose id already exists changes only
        // its name and description, so repeating this on every onCreate is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.setDescription("Channel is for notification");
            // Add the channel
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        vibrateToggle = findViewById(R.id.vibratetoggle);
        swipeToggle = findViewById(R.id.swipetoggle);
        landscapeToggle = findViewById(R.id.landscapetoggle);
        notificationToggle = findViewById(R.id.notificationtoggle);
        portraitToggle = findViewById(R.id.portraittoggle);
        verticalBarToggle = findViewById(R.id.verticalbartoggle);

        // Every key defaults to false, so a fresh install shows all six toggles off.
        vibrateEnabled = prefs.getBoolean("isCheckedVibrate",false);
        swipeEnabled = prefs.getBoolean("isCheckedSwipe",false);
        landscapeEnabled = prefs.getBoolean("isCheckedLandscape",false);
        portraitEnabled = prefs.getBoolean("isCheckedPortrait",false);
        notificationEnabled = prefs.getBoolean("isCheckedNotification",false);
        verticalBarEnabled = prefs.getBoolean("isCheckedVertical",false);
        ////////////// Settings Setter /////////////////

        vibrateToggle.setChecked(prefs.getBoolean("isCheckedVibrate",false));
        swipeToggle.setChecked(swipeEnabled);
        portraitToggle.setChecked(portraitEnabled);
        landscapeToggle.setChecked(landscapeEnabled);
        notificationToggle.setChecked(notificationEnabled);
        verticalBarToggle.setChecked(verticalBarEnabled);

        //////// Settings Click Method ///////////////

        vibrateToggle.setOnClickListener(new SettingVibrationToggleListener(this));
        swipeToggle.setOnClickListener(new SettingSwipeToggleListener(this));
        portraitToggle.setOnClickListener(new SettingPortraitToggleListener(this));
        landscapeToggle.setOnClickListener(new SettingLandscapeToggleListener(this));
        notificationToggle.setOnClickListener(new SettingNotificationToggleListener(this));
        verticalBarToggle.setOnClickListener(new SettingVerticalToggleListener(this));
    }

    /**
     * The fixed id 7 means a repeated post replaces the existing notification rather than adding
     * another. When isNew is false, the same id is cancelled.
     */
    public void showNotification(Context context, Boolean isNew){
        Notification.Builder builder =
                new Notification.Builder(context, channelId);
        builder.setContentTitle(getResources().getString(R.string.app_name));
        builder.setContentText("Navigation Bar");
        // This priority matters only below API 26; from 26 on, the channel's high importance
        // applies instead.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setSmallIcon(R.mipmap.ic_launcher_foreground);

        // Tapping opens MainActivity. With request code 123 and FLAG_UPDATE_CURRENT, later calls
        // reuse and update the same PendingIntent.
        builder.setContentIntent(PendingIntent.getActivity(this, 123, new Intent(this,MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setAutoCancel(false);
        // Being ongoing keeps the notification from being swiped away, and with auto-cancel off,
        // tapping it does not remove it either.
        builder.setOngoing(true);
        int notId = 7;
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (isNew) {
            Notification note = builder.build();
            mNotificationManager.notify(notId, note);
        }
        else {
            mNotificationManager.cancel(notId);
        }

    }

    /**
     * "which" is set to "Setting" so a reader can tell this screen made the change. commit
     * finishes writing before the broadcast is sent.
     */
    public void sendStylingBroadcast() {
        stylingIntent = new Intent("styling_navbar");
        prefsEditor.putString("which","Setting");
        prefsEditor.putString("setting_sub",subSetting);
        prefsEditor.putBoolean("isCheckedVibrate",vibrateEnabled);
        prefsEditor.putBoolean("isCheckedSwipe",swipeEnabled);
        prefsEditor.putBoolean("isCheckedLandscape",landscapeEnabled);
        prefsEditor.putBoolean("isCheckedPortrait",portraitEnabled);
        prefsEditor.putBoolean("isCheckedNotification",notificationEnabled);
        prefsEditor.putBoolean("isCheckedVertical",verticalBarEnabled);
        prefsEditor.commit();
        sendBroadcast(stylingIntent);
    }
}
