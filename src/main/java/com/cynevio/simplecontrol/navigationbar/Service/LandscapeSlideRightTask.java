/*
 * Slides navbarRoot's window right from the release x, one pixel at a time on a worker thread,
 * posting a LandscapeSlideRightStep per pixel to the service's handler. The stop bound comes from
 * the service's screenHeight and innerParams width, both captured in buildNavBar.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.view.MotionEvent;
import android.view.WindowManager;

public class LandscapeSlideRightTask implements Runnable {
    public final WindowManager.LayoutParams params;
    public final MotionEvent event;
    public final FloatingAccessibilityService service;

    public LandscapeSlideRightTask(FloatingAccessibilityService floatingAccessibilityService, MotionEvent motionEvent, WindowManager.LayoutParams layoutParams) {
        this.service = floatingAccessibilityService;
        this.event = motionEvent;
        this.params = layoutParams;
    }

    @Override
    public void run() {
        int i = (int) this.event.getRawX();
        while (true) {
            // innerParams.width is MATCH_PARENT, which is -1, so with screenHeight 1080 the last x
            // posted is 1081.
            if (i > this.service.screenHeight - this.service.innerParams.width) {
                return;
            }
            // Each step waits about 1ms, so a slide from 500 to 1081 takes at least about 0.6s.
            try {
                Thread.sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.service.handler.post(new LandscapeSlideRightStep(this, i));
            i++;
        }
    }
}
