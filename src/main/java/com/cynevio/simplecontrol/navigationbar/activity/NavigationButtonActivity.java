/*
 * Hosts one of two navigation settings fragments, chosen by the "which_frag" intent extra, and
 * sets the matching title. It also acts as the toggle listener for GifFragment and ImageFragment.
 * When either fragment reports it is on, "isCheckedGradient" is cleared in the preference file
 * shared with the other screens.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.cynevio.simplecontrol.navigationbar.R;

import app.navbar.listeners.NavigationBackClickListener;

import app.navbar.settings.GifFragment;
import app.navbar.settings.IconFragment;
import app.navbar.settings.ImageFragment;
import app.navbar.settings.ThemeFragment;

public class NavigationButtonActivity extends AppCompatActivity implements GifFragment.ToggleListener, ImageFragment.ToggleListener {
    public FrameLayout fragmentContainer;

    // Define global reference variables for switching between fragments
    public IconFragment iconFragment;
    public ThemeFragment backgroundFragment;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onToggled(boolean isOn) {
        if (isOn) {
            prefsEditor.putBoolean("isCheckedGradient",false);
            prefsEditor.commit();
        }
    }

    /**
     * This does the same as MainActivity.gameZop, but checks connectivity inline instead of
     * through a helper.
     */
    public void gameZop(View view){
        ConnectivityManager connectivityManager= (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        if (networkInfo!=null && networkInfo.isConnected()==true) {
            final Intent customTabsIntent = new Intent("android.intent.action.VIEW");
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
            customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",ContextCompat.getColor(this,R.color.colorPrimary));
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",true);

            CustomTabsIntent customTabs= new CustomTabsIntent(customTabsIntent, null);
            customTabs.intent
                    .setPackage("com.android.chrome");
            Uri uri= Uri.parse(LauncherActivity.config.getPlayGame());
            customTabs.intent
                    .setData(uri);
            ContextCompat.startActivity(this, customTabs.intent,null);
        }
        else {
            Toast.makeText(this,"Check Internet Connection....",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_button);

        // Initialize views
        ImageView img= findViewById(R.id.iv_back);
        img.setOnClickListener(new NavigationBackClickListener(this));
        TextView txtTitle=findViewById(R.id.title);
        // This is the same preference file that MainActivity and SettingActivity use, so onToggled
        // changes what they read.
        prefsEditor = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE).edit();
        // Instantiate fragments
        iconFragment = new IconFragment();
        backgroundFragment = new ThemeFragment();

        fragmentContainer= findViewById(R.id.mainfragment);
        // Load initial fragment: add it to the container and commit
        if (getIntent().getStringExtra("which_frag").equalsIgnoreCase("1"))
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.mainfragment, iconFragment, null);
            transaction.commit();
            txtTitle.setText("Navigation Icon");
        }
        else if (getIntent().getStringExtra("which_frag").equalsIgnoreCase("2"))
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.mainfragment, backgroundFragment, null);
            transaction.commit();
            txtTitle.setText("Navigation Background");
        }

    }
}
