/*
 * Applies one frame of a rightward landscape slide: on the handler's thread it writes rawX into
 * the task's shared window params as x and pushes them to navbarRoot's window.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.view.WindowManager;

public class LandscapeSlideRightStep implements Runnable {
    public final LandscapeSlideRightTask task;
    /**
     * The window x for this frame, taken from the task's counter rather than from a touch event.
     */
    public final int rawX;

    public LandscapeSlideRightStep(LandscapeSlideRightTask landscapeSlideRightTask, int i) {
        this.task = landscapeSlideRightTask;
        this.rawX = i;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams layoutParams = this.task.params;
        layoutParams.x = this.rawX;
        this.task.service.windowManager.updateViewLayout(this.task.service.navbarRoot, layoutParams);
    }
}
