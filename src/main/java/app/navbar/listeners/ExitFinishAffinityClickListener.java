/*
 * Click handler that calls finishAffinity, closing the exit screen together with the activities
 * below it that share its affinity.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.ExitActivity;

public class ExitFinishAffinityClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitFinishAffinityClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
