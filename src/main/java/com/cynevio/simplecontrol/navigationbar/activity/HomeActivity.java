/*
 * Runs the home screen that opens after launch. On create it spins a loading icon and, only when a
 * network is connected, requests a native ad through an AdLoader whose listeners are handed this
 * activity; a tap on the ad slot opens the configured quiz URL in a Chrome custom tab. Each resume
 * starts IronSource for interstitials and loads one. The handlers that take a View open links from
 * the static LauncherActivity.config, share the launcher icon, or start MainActivity. Start and
 * share both go through one storage-permission request, and the field result tells its callback
 * which of the two asked.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.ironsource.mediationsdk.IronSource;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.cynevio.simplecontrol.navigationbar.R;

import app.navbar.listeners.HomeAdListener;
import app.navbar.listeners.HomeInterstitialListener;
import app.navbar.listeners.HomeInterstitialShowListener;
import listeners.HomeNativeAdListener;

import adhelper.AdShowHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class HomeActivity extends AppCompatActivity
{

    public TextView txt_Ad;
    public LinearLayout gBanner, ll_progress;
    public NativeAd nativeAd;

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish never runs: back always opens ExitActivity,
        // and this activity stays on the stack under it.
        startActivity(new Intent(HomeActivity.this, ExitActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; asking after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        ll_progress = findViewById(R.id.ll_progress);
        gBanner = findViewById(R.id.gBanner);
        txt_Ad = findViewById(R.id.txt_Ad);
        // Both pivot types are relative to the view itself, so the icon turns about its
        // centre. At 500 ms per run, 20 repeats give 21 runs, about 10.5 s, and fill-after then
        // holds it at -90 degrees.
        RotateAnimation anim = new RotateAnimation(0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        anim.setRepeatCount(20);
        findViewById(R.id.iv_loading).startAnimation(anim);
        // Offline, no ad is requested and the progress row, ad slot and label are hidden. Online,
        // the slot and label are shown at once while the ad loads, and ll_progress keeps whatever
        // visibility the layout gives it.
        if (isNetworkAvailable(HomeActivity.this)) {
            // The native ad unit id comes from the static config that LauncherActivity fills from
            // shared preferences.
            AdLoader.Builder builder = new AdLoader.Builder(HomeActivity.this, LauncherActivity.config.getAdNative());
            builder.forNativeAd(new HomeNativeAdListener(HomeActivity.this));
            // Video creatives in the native ad start without sound.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new
                    NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            // To handle failing of ad loading
            AdLoader adLoader = builder.withAdListener(new HomeAdListener(HomeActivity.this)).build();
            AdRequest adRequest = new AdRequest.Builder().build();

            // Load native ad
            adLoader.loadAd(adRequest);
            gBanner.setVisibility(View.VISIBLE);
            txt_Ad.setVisibility(View.VISIBLE);
        } else {
            ll_progress.setVisibility(View.GONE);
            gBanner.setVisibility(View.GONE);
            txt_Ad.setVisibility(View.GONE);
        }
        // The listener is set in both branches, but offline the slot is GONE and cannot receive
        // taps.
        gBanner.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the quiz link in a Chrome custom tab
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle bundle = new Bundle();
                // Under the custom tabs protocol the SESSION key marks the intent as a custom tab
                // request; a null binder ties it to no session.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));
                intent
                        .putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                                true);

                CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                // Pinning the package lets only Chrome open the link, not the user's default
                // browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(HomeActivity.this, Uri.parse(LauncherActivity.config.getPlayQuiz()));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a fresh interstitial is requested each time the screen
        // returns to the front. The listener is constructed with this activity.
        IronSource.init(HomeActivity.this, LauncherActivity.config.getIronSourceKey(),IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new HomeInterstitialListener(HomeActivity.this));
        IronSource.loadInterstitial();
        IronSource.onResume(this);
    }

    /**
     * Checks the network first, then opens the moreApp URL from config. If no app handles
     * ACTION_VIEW for that URI, a toast is shown.
     */
    public void moreApp(View view) {
        if (isNetworkAvailable(HomeActivity.this)) {
            Uri uri = Uri.parse(LauncherActivity.config.getMoreApp());
            Intent goIntet = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goIntet);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(HomeActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(HomeActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set to 1 by startClick and to 3 by share, then read in the permission callback. Any other
     * value makes the callback do nothing.
     */
    public int result;

    public void share(View view) {
        result = 3;
        // From API 23 (M), permissions are granted at run time, so sharing waits for the Dexter
        // callback. Below that, the image is shared at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else {
            shareImage();
        }
    }

    public void rate(View view) {

        // The store link is built from this app's package name, and unlike the other link handlers
        // there is no network check.
        String link = ("https://play.google.com/store/apps/details?id=" + getPackageName());
        Uri uri = Uri.parse(link);
        Intent goIntet = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goIntet);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(HomeActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same custom tab extras as the ad slot, but the URL is set as intent data and
     * launched through ContextCompat.startActivity instead of CustomTabsIntent.launchUrl.
     */
    public void qureka(View view) {
        if (isNetworkAvailable(HomeActivity.this)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
            customTabsIntent.intent.setPackage("com.android.chrome");
            // The URL goes in as intent data because this path starts the activity directly rather
            // than through launchUrl.
            Uri uri = Uri.parse(LauncherActivity.config.getQureka());
            customTabsIntent.intent.setData(uri);
            ContextCompat.startActivity(this, customTabsIntent.intent, null);
        } else {
            Toast.makeText(HomeActivity.this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
        }
    }

    public void privacy(View view) {
        if (isNetworkAvailable(HomeActivity.this)) {
            Uri uri = Uri.parse(LauncherActivity.config.getPrivacy());
            Intent goIntet = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goIntet);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(HomeActivity.this, "You don't have Privacy Policy", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(HomeActivity.this, "Check Internet Connection....", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same three outcomes as the permission callback: an interstitial via AdShowHelper,
     * MainActivity directly, or MainActivity when offline. On API 23 and up the choice is deferred
     * to requestStoragePermission.
     */
    public void startClick(View view) {
        result = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission();
        } else if (isNetworkAvailable(HomeActivity.this)) {
            // When mainLaunched is true, MainActivity opens without an ad and the flag is reset,
            // so the next press goes through AdShowHelper again.
            if (mainLaunched) {
                startActivity(new Intent(HomeActivity.this, MainActivity.class));
                mainLaunched = false;
            } else {
                new AdShowHelper(this, new HomeInterstitialShowListener(HomeActivity.this)).show();
            }
        } else {
            // Offline, MainActivity opens straight away with no ad attempt.
            startActivity(new Intent(HomeActivity.this, MainActivity.class));
        }
    }



    ///Network check
    public final Boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which gives false
        // here. The result is boxed as a Boolean.
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean mainLaunched = false;

    /**
     * Requests both read and write storage together. Only when all are granted does the callback
     * act on result; if any is denied, nothing happens and no message is shown.
     */
    public void requestStoragePermission() {
        String[] storagePermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        Dexter.withActivity(this)
                .withPermissions(storagePermissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (result == 1) {
                                if (isNetworkAvailable(HomeActivity.this)) {
                                    if (mainLaunched) {
                                        startActivity(new Intent(HomeActivity.this, MainActivity.class));
                                        mainLaunched = false;
                                    } else {
                                        new AdShowHelper(HomeActivity.this, new HomeInterstitialShowListener(HomeActivity.this)).show();
                                    }
                                } else {
                                    startActivity(new Intent(HomeActivity.this, MainActivity.class));

                                }
                            } else if (result == 3) {
                                shareImage();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without showing any rationale lets the system permission
                        // dialog appear again.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    /**
     * Decodes the launcher foreground mipmap and writes it as PNG to image.png in the external
     * cache, overwriting it on every share. PNG is lossless, so the quality value of 100 has no
     * effect. Any I/O failure is rethrown unchecked.
     */
    public final void shareImage() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher_foreground);
        File file = new File(getExternalCacheDir() + "/" + "image.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        String msg = "https://play.google.com/store/apps/details?id=" + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        // The written image goes with the text, readable by the app the user picks.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
        // Lets the app chosen in the chooser read the content URI without holding storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Image using"));

    }

}
