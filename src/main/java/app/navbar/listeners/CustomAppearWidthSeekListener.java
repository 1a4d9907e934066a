/*
 * Seek-bar listener that saves the width slider position and a derived pixel width, then refreshes
 * the CustomAppearActivity preview at once.
 */
package app.navbar.listeners;

import android.widget.SeekBar;

import com.cynevio.simplecontrol.navigationbar.R;
import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;

public class CustomAppearWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomAppearActivity activity;

    public CustomAppearWidthSeekListener(CustomAppearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the top position, maxProgress itself, is ignored; every lower position is saved.
        if (progress >= activity.maxProgress) {
            return;
        }
        activity.prefsEditor.putInt("init_progress_seek2", progress);
        double dimension = activity.getResources().getDimension(R.dimen.navdimen);
        // The width is the navdimen size in pixels plus 1.25 per step, truncated: with 40 px,
        // position 10 stores 52 because 52.5 is cut to 52.
        activity.prefsEditor.putInt("width_progress", (int) (dimension + (progress * 1.25d)));
        activity.prefsEditor.apply();
        activity.lastOption = "Appearance_width";
        activity.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
