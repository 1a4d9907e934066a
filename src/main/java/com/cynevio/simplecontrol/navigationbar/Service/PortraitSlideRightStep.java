/*
 * Applies one frame of a rightward portrait slide: on the handler's thread it writes rawX into the
 * task's shared window params as x and updates navbarRoot's window.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.view.WindowManager;

public class PortraitSlideRightStep implements Runnable {

    public final PortraitSlideRightTask task;
    /**
     * The window x for this frame, taken from the task's counter rather than from a touch event.
     */
    public final int rawX;

    public PortraitSlideRightStep(PortraitSlideRightTask portraitSlideRightTask, int i) {
        this.task = portraitSlideRightTask;
        this.rawX = i;
    }

    public void run() {
        WindowManager.LayoutParams layoutParams = this.task.params;
        layoutParams.x = this.rawX;
        this.task.service.windowManager.updateViewLayout(this.task.service.navbarRoot, layoutParams);
    }
}
