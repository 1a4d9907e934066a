/*
 * Seek-bar listener that saves the opacity slider position and a derived opacity value, then
 * refreshes the CustomAppearActivity preview at once.
 */
package app.navbar.listeners;

import android.widget.SeekBar;

import com.cynevio.simplecontrol.navigationbar.activity.CustomAppearActivity;

public class CustomAppearOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomAppearActivity activity;

    public CustomAppearOpacitySeekListener(CustomAppearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.prefsEditor.putInt("init_progress_opacity_seek", progress);
        // The opacity is the position plus 50, so position 0 stores 50 and position 30 stores 80.
        activity.prefsEditor.putInt("opacity_progress", progress + 50);
        activity.prefsEditor.apply();
        // lastOption is set before the preview refresh, as in the other slider listeners.
        activity.lastOption = "HideOption_opacity";
        activity.updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
