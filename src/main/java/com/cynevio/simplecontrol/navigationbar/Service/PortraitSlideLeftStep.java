/*
 * Applies one frame of a leftward portrait slide: on the handler's thread it sets the task's
 * shared window params to x = position and updates navbarRoot's window.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.view.WindowManager;

public class PortraitSlideLeftStep implements Runnable {
    public final PortraitSlideLeftTask task;
    /**
     * The window x for this frame; successive steps from one task count down by one pixel.
     */
    public final int position;

    public PortraitSlideLeftStep(PortraitSlideLeftTask portraitSlideLeftTask, int i) {
        this.task = portraitSlideLeftTask;
        this.position = i;
    }

    public void run() {
        WindowManager.LayoutParams layoutParams = this.task.params;
        layoutParams.x = this.position;
        this.task.service.windowManager.updateViewLayout(this.task.service.navbarRoot, layoutParams);
    }
}
