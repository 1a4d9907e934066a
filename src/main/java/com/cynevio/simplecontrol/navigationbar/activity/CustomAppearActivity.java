/*
 * Restores three seek bars from saved preferences, then attaches listener objects that save and
 * broadcast changes; the colour buttons open a list of colours. Changes flow through prefsEditor,
 * lastOption and updatePreview: the caller puts its value and sets lastOption, then updatePreview
 * commits everything with which and setting_sub and broadcasts styling_navbar.
 */
package com.cynevio.simplecontrol.navigationbar.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cynevio.simplecontrol.navigationbar.R;

import app.navbar.listeners.CustomAppearButtonColorListener;
import app.navbar.listeners.CustomAppearColorRefreshTask;
import app.navbar.listeners.CustomAppearHeightSeekListener;
import app.navbar.listeners.CustomAppearNavBgColorListener;
import app.navbar.listeners.CustomAppearOpacitySeekListener;
import app.navbar.listeners.CustomAppearWidthSeekListener;

/**
 * Appearance screen: the bar's length, thickness, opacity and colours. Each change is saved, sent
 * as "styling_navbar" with which=Setting and the changed option as setting_sub, and shown on the
 * preview images.
 */
public class CustomAppearActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    /**
     * One editor is made in onCreate and reused; puts pile up in it until updatePreview commits
     * them.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * The screen width in pixels: the bar's long side at most.
     */
    public int maxProgress;
    /**
     * The setting_sub value sent with the next updatePreview; it stays empty until a change sets
     * it.
     */
    public String lastOption = "";
    public int defaultColor = Color.WHITE;
    public ImageView navBgView, buttonView;
    public SeekBar heightSeek, widthSeek, opacitySeek;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_appear);
        prefs = getSharedPreferences("Shared Pref FloatingNavBar", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        maxProgress = getResources().getDisplayMetrics().widthPixels;

        navBgView = findViewById(R.id.navBgView);
        buttonView = findViewById(R.id.buttonView);
        heightSeek = findViewById(R.id.heightSeek);
        widthSeek = findViewById(R.id.widthSeek);
        opacitySeek = findViewById(R.id.opacitySeek);
        // Both size bars take the screen width as their range. For example, on a 1080-pixel-wide
        // screen they run from 0 to 1080, and the thickness default below is 1080 / 6 = 180.
        heightSeek.setMax(maxProgress);
        widthSeek.setMax(maxProgress);
        // Restored before the listeners are set, so restoring saves and sends nothing. The
        // defaults match the bar's own: half the screen long, navdimen thick, fully opaque.
        heightSeek.setProgress(prefs.getInt("init_progress", maxProgress / 6));
        widthSeek.setProgress(prefs.getInt("init_progress_seek2", 0));
        // Opacity defaults to 205 when nothing is saved; the range of opacitySeek is not set here.
        opacitySeek.setProgress(prefs.getInt("init_progress_opacity_seek", 205));
        heightSeek.setOnSeekBarChangeListener(new CustomAppearHeightSeekListener(this));
        widthSeek.setOnSeekBarChangeListener(new CustomAppearWidthSeekListener(this));
        opacitySeek.setOnSeekBarChangeListener(new CustomAppearOpacitySeekListener(this));
        findViewById(R.id.colorpicker_nav_bg).setOnClickListener(new CustomAppearNavBgColorListener(this));
        findViewById(R.id.colorpicker_btn).setOnClickListener(new CustomAppearButtonColorListener(this));
    }

    /**
     * Lists the colours of R.array.picker_colors; the one picked becomes the bar's background
     * (colorpicker_nav_bg) or its buttons' colour (colorpicker_btn).
     */
    public void openColorPicker(final int viewId) {
        final String[] colors = getResources().getStringArray(R.array.picker_colors);
        new AlertDialog.Builder(this)
                .setItems(colors, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // read, so every entry of picker_colors must be a colour string such as
                        // #RRGGBB.
                        int color = Color.parseColor(colors[which]);
                        if (viewId == R.id.colorpicker_nav_bg) {
                            prefsEditor.putInt("colornavbarBackgroundColor", color);
                            lastOption = "Appearance_navbar_color";
                        } else {
                            prefsEditor.putInt("colornavbarButtonColor", color);
                            lastOption = "Appearance_icon_color";
                        }
                        // The colour is only put in the editor here; updatePreview's commit is
                        // what saves it.
                        updatePreview();
                    }
                })
                .show();
    }

    /**
     * Saves lastOption as the changed setting, commits before sending so the bar reads the new
     * values, then re-tints the preview.
     */
    public void updatePreview() {
        prefsEditor.putString("which", "Setting");
        prefsEditor.putString("setting_sub", lastOption);
        // commit writes synchronously, so the broadcast below goes out only after the values are
        // stored.
        prefsEditor.commit();
        sendBroadcast(new Intent("styling_navbar"));
        // Called from the dialog's click, which is on the UI thread, so runOnUiThread runs the
        // refresh at once.
        runOnUiThread(new CustomAppearColorRefreshTask(this));
    }
}
