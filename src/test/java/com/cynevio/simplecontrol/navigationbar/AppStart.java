package com.cynevio.simplecontrol.navigationbar;

import com.cynevio.simplecontrol.navigationbar.Service.FloatingAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (see README): runs the app with Robolectric as its Android host. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Shared Pref FloatingNavBar", 0)
                .edit().putBoolean("isCheckedMain", true).commit();
        FloatingAccessibilityService service = Robolectric.setupService(FloatingAccessibilityService.class);
        service.onServiceConnected();
        System.out.println("bar service connected: window " + service.navbarRoot.getLayoutParams().width + " x "
                + service.navbarRoot.getLayoutParams().height + " px with " + service.navbarButtonLayout.getChildCount() + " buttons");
    }
}
