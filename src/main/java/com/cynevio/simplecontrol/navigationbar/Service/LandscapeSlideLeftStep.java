/*
 * Applies one frame of a leftward landscape slide: on the handler's thread it sets the task's
 * shared window params to x = position and pushes them to navbarRoot's window.
 */
package com.cynevio.simplecontrol.navigationbar.Service;

import android.view.WindowManager;

public class LandscapeSlideLeftStep implements Runnable {
    public final LandscapeSlideLeftTask task;
    /**
     * The window x to apply for this frame, one value out of the countdown made by the task.
     */
    public final int position;

    public LandscapeSlideLeftStep(LandscapeSlideLeftTask landscapeSlideLeftTask, int i) {
        this.task = landscapeSlideLeftTask;
        this.position = i;
    }

    @Override
    public void run() {
        WindowManager.LayoutParams layoutParams = this.task.params;
        layoutParams.x = this.position;
        this.task.service.windowManager.updateViewLayout(this.task.service.navbarRoot, layoutParams);
    }
}
