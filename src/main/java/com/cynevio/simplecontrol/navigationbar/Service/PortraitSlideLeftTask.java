/*
 * Slides navbarRoot's window from the release x down to 0, one pixel per step on a worker thread.
 * Each x goes to the service's handler as a PortraitSlideLeftStep, so every window update happens
 * on the handler's thread.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.view.MotionEvent;
import android.view.WindowManager;

public class PortraitSlideLeftTask implements Runnable {
    public final FloatingAccessibilityService service;
    public final WindowManager.LayoutParams params;
    public final MotionEvent event;

    public PortraitSlideLeftTask(FloatingAccessibilityService floatingAccessibilityService, MotionEvent motionEvent, WindowManager.LayoutParams layoutParams) {
        this.service = floatingAccessibilityService;
        this.event = motionEvent;
        this.params = layoutParams;
    }

    public void run() {
        int i = (int) this.event.getRawX();
        // Counts down to 0 inclusive with a 1ms pause per step; for example, a release at 200
        // posts 201 steps.
        while (i >= 0) {
            try {
                Thread.sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.service.handler.post(new PortraitSlideLeftStep(this, i));
            i--;
        }
    }
}
