/*
 * Click handler that finishes only the exit screen, returning to whatever activity lies beneath it
 * in the task.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.ExitActivity;

public class ExitFinishClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitFinishClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
