/*
 * Slides navbarRoot's window right from the release x, one pixel per step on a worker thread,
 * posting a PortraitSlideRightStep per pixel to the service's handler. The stop bound uses
 * screenWidth and innerParams width as captured in buildNavBar.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.view.MotionEvent;
import android.view.WindowManager;

public class PortraitSlideRightTask implements Runnable {
    public final FloatingAccessibilityService service;
    public final MotionEvent event;
    public final WindowManager.LayoutParams params;

    public PortraitSlideRightTask(FloatingAccessibilityService floatingAccessibilityService, MotionEvent motionEvent, WindowManager.LayoutParams layoutParams) {
        this.service = floatingAccessibilityService;
        this.event = motionEvent;
        this.params = layoutParams;
    }

    @Override
    public void run() {
        int i = (int) this.event.getRawX();
        while (true) {
            // innerParams.width is MATCH_PARENT, which is -1, so with screenWidth 1080 the last x
            // posted is 1081.
            if (i > this.service.screenWidth - this.service.innerParams.width) {
                return;
            }
            // Each step waits about 1ms, so a slide from 600 to 1081 takes at least about 0.5s.
            try {
                Thread.sleep(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.service.handler.post(new PortraitSlideRightStep(this, i));
            i++;
        }
    }
}
