/*
 * Click handler that routes the navigation-button screen's back button through onBackPressed, so
 * it behaves like the system back key.
 */
package app.navbar.listeners;

import android.view.View;

import com.cynevio.simplecontrol.navigationbar.activity.NavigationButtonActivity;

public class NavigationBackClickListener implements View.OnClickListener {
    public final NavigationButtonActivity activity;

    public NavigationBackClickListener(NavigationButtonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
