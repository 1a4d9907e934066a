/*
 * Seek-bar listener that turns the height slider position into stored preferences, then refreshes
 * the CustomAppearActivity preview after a short delay.
 */
package app.navbar.listeners;

import android.os.Handler;
import android.widget.SeekBar;

import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;

public class CustomAppearHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomAppearActivity activity;

    public CustomAppearHeightSeekListener(CustomAppearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Positions at or above two thirds of maxProgress are ignored and nothing is saved; with
        // maxProgress 90 the cutoff is 60.
        if (progress >= activity.maxProgress / 1.5d) {
            return;
        }
        activity.prefsEditor.putInt("init_progress", progress);
        // The height is offset by a third of maxProgress, using integer division: with maxProgress
        // 90, position 20 stores 50.
        activity.prefsEditor.putInt("height_progress", progress + (activity.maxProgress / 3));
        activity.prefsEditor.apply();
        activity.lastOption = "Appearance_height";
        // The preview refresh is posted 100 ms later, after the preferences have been applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.updatePreview();
            }
        }, 100L);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
