/*
 * Runs the app's main screen, which shows a banner ad when online, restores the enable switch and
 * hands its clicks and the menu buttons to listener classes that each receive this activity. Every
 * time the screen resumes it starts interstitial loads from IronSource and, when the config
 * allows, AdMob. It then checks two permissions in turn: first the draw-over-apps permission, then
 * that the app's own FloatingAccessibilityService is enabled. The overlay grant comes back through
 * onActivityResult, which restores the switch and calls sendStylingBroadcast. That method commits
 * "which" and "isCheckedMain" to the shared preference file before sending the "styling_navbar"
 * broadcast.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.cynevio.simplecontrol.navigationbar.R;
import com.cynevio.simplecontrol.navigationbar.Service.FloatingAccessibilityService;

import ads.BannerAdHelper;
import ads.InterstitialAdHolder;
import ads.InterstitialLoadCallback;
import adhelper.AdShowHelper;
import app.navbar.listeners.MainButtonFragmentListener;
import app.navbar.listeners.MainBackClickListener;
import listeners.MainCustomAppearanceListener;
import app.navbar.listeners.MainInterstitialListener;
import app.navbar.listeners.MainInterstitialShowListener;
import app.navbar.listeners.MainNavButtonListener;
import listeners.MainSettingListener;
import app.navbar.listeners.MainSwitchListener;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public LinearLayout btnCustomAppearance,btnChangeIcon,btnChangeBg;
    public SwitchCompat swEnableSwitch;
    /**
     * Set to true only in onActivityResult once the overlay permission is granted;
     * sendStylingBroadcast stores it as "isCheckedMain".
     */
    public boolean overlayGranted;
    public SharedPreferences sharedPrefs;
    public LinearLayout btnSetting;
    public Intent stylingIntent;
    public SharedPreferences.Editor prefsEditor;
    public boolean isCheckedAllReadySwitchState = false;
    public ShimmerFrameLayout shimmerView;
    public LinearLayout adMobView;
    public RelativeLayout adLayout;
    /**
     * The screen to open once an interstitial closes (1 appearance, 2 background, 3 settings), and
     * whether the last interstitial failed to load.
     */
    public int nextScreen;
    public boolean interstitialFailed;

    /**
     * The View parameter matches the signature Android needs for a layout onClick handler. It
     * builds a Custom Tabs VIEW intent by hand for the config's game URL, or shows a toast when
     * there is no connection.
     */
    public void gameZop(View view){
        if (isNetworkAvailable(this)) {
            Intent customTabsIntent = new Intent("android.intent.action.VIEW");
            Bundle extras = new Bundle();
            // A session extra holding a null binder is what marks the intent as a Custom Tabs
            // request even though no browser session is bound.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
            customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            CustomTabsIntent customTabs = new CustomTabsIntent(customTabsIntent, null);
            // Pinning the package makes the intent resolve to Chrome alone rather than to the
            // user's default browser.
            customTabs.intent.setPackage("com.android.chrome");
            Uri uri = Uri.parse(LauncherActivity.config.getPlayGame());
            customTabs.intent.setData(uri);
            ContextCompat.startActivity(this, customTabs.intent, null);
        }
        else {
            Toast.makeText(this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Because the method is static, the caller passes the activity explicitly; it is used both as
     * the ad helper's context and inside the show listener.
     */
    public static void showInterstitial(MainActivity activity) {
        AdShowHelper adShowHelper = new AdShowHelper(activity, new MainInterstitialShowListener(activity));
        adShowHelper.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 matches the request code used when opening the overlay permission screen in
        // onResume. Only a granted permission turns the bar on; without it nothing is saved and
        // onResume asks again.
        if (requestCode == 1234 && Settings.canDrawOverlays(this)) {
            overlayGranted = true;
            // Here the default is true, so a switch with no saved value shows as on. The broadcast
            // that follows then saves overlayGranted, which is true at this point, as
            // "isCheckedMain".
            swEnableSwitch.setChecked(sharedPrefs.getBoolean("isCheckedMain",true));
            sendStylingBroadcast();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Allow" opens the system accessibility
     * settings and "Deny" closes this screen. When the user returns, onResume checks again, so the
     * dialog reappears while the service is still off.
     */
    public final void showServicesPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String msg = "Please Allow the Services Permission for "+ getResources().getString(R.string.app_name) +" app. Enable permission from accessibility.";
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                dialog.cancel();

            }
        });

        builder.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                finish();
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.setTitle("Installed Services Permission");
        alert.show();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        shimmerView = findViewById(R.id.shimmer);
        adMobView = findViewById(R.id.adMobView);
        adLayout = findViewById(R.id.rl_ad);

        // Offline, the whole ad area is hidden. Online, the shimmer placeholder is hidden as soon
        // as the banner load starts.
        if (isNetworkAvailable(MainActivity.this)) {
            adLayout.setVisibility(View.VISIBLE);
            BannerAdHelper.load(this, adMobView, adLayout);
            shimmerView.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.GONE);
        }


        ImageView img= findViewById(R.id.iv_back);
        img.setOnClickListener(new MainBackClickListener(this));

        swEnableSwitch=findViewById(R.id.swEnableSwitch);
        btnCustomAppearance=findViewById(R.id.btnCustomAppearance);
        btnChangeIcon=findViewById(R.id.btnChangeIcon);
        btnChangeBg=findViewById(R.id.btnChangeBg);
        btnSetting=findViewById(R.id.btnSetting);
        // NavigationButtonActivity and SettingActivity read and write the same preference file
        // name.
        sharedPrefs= getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        // The editor is kept in a field because sendStylingBroadcast writes through it later.
        prefsEditor = sharedPrefs.edit();
        // Here the default is false, unlike onActivityResult, so on a first launch the switch
        // starts off.
        swEnableSwitch.setChecked(sharedPrefs.getBoolean("isCheckedMain",false));
        // The listener is attached after setChecked, so restoring the saved state does not trigger
        // it.
        swEnableSwitch.setOnCheckedChangeListener(new MainSwitchListener(this));
        btnSetting.setOnClickListener(new MainSettingListener(this));


        btnCustomAppearance.setOnClickListener(new MainCustomAppearanceListener(this));
        btnChangeIcon.setOnClickListener(new MainNavButtonListener(this));
        btnChangeBg.setOnClickListener(new MainButtonFragmentListener(this));
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null
     * NetworkInfo, meaning no active network, returns false.
     */
    public final Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with IronSource.onResume in onResume so the SDK tracks the activity
        // lifecycle.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // IronSource is initialised, given its listener and asked for an interstitial on every
        // resume, not once per launch.
        IronSource.init(this, LauncherActivity.config.getIronSourceKey(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new MainInterstitialListener(this));
        IronSource.loadInterstitial();
        IronSource.onResume(this);
        if (LauncherActivity.config.isFullAdsSTATUS())
        {
            // AdMob is used only when both config flags are true. The shared holder is cleared
            // before a new load starts.
            if (LauncherActivity.config.isIntrestialSTATUS()) {
                InterstitialAdHolder.ad = null;
                InterstitialAd.load(this, LauncherActivity.config.getAdInter(), new AdRequest.Builder().build(), new InterstitialLoadCallback());
            }
        }

        Context context = getApplicationContext();
        boolean enabled = false;

        AccessibilityManager accessibilityManager = (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // check whether this app's accessibility service is enabled
        for (AccessibilityServiceInfo service : accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            ServiceInfo enabledServiceInfo = service.getResolveInfo().serviceInfo;
            if (enabledServiceInfo.packageName.equals(context.getPackageName()) && enabledServiceInfo.name.equals(FloatingAccessibilityService.class.getName())) enabled = true;
        }
        // On API 23 and later, the accessibility dialog appears only after the overlay permission
        // is held, so the user sees one dialog at a time. Below API 23 the overlay permission is
        // granted at install, so only the service is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(MainActivity.this)) {
                if (!enabled)
                    showServicesPermissionDialog();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Please Allow the Overlay Permission \n\n(Note: if you are unable to access even after allowing the permission please restart the Application)");
                builder.setCancelable(false);
                builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Request code 1234 is the value onActivityResult looks for. The package
                        // URI opens this app's own entry in the overlay settings.
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())), 1234);
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setTitle("Overlay Permission");
                alert.show();
            }
        }
        else {
            if (!enabled)
                showServicesPermissionDialog();
        }


    }


    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }


    /**
     * "which" tells whoever reads the preferences that the main screen made the change. commit
     * writes synchronously, so the values are on disk before the broadcast goes out.
     */
    public void sendStylingBroadcast() {
        stylingIntent = new Intent("styling_navbar");
        prefsEditor.putString("which","Main");
        prefsEditor.putBoolean("isCheckedMain",overlayGranted);
        prefsEditor.commit();
        sendBroadcast(stylingIntent);
    }

}
