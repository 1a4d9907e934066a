/*
 * Wraps a Runnable for an executor so that failures reach the owner instead of the thread.
 */
package app.signin.tasks;

import com.google.android.gms.internal.ads.TaskOwner;

/**
 * Runs a runnable for its owner; a RuntimeException it throws is handed to the owner.
 */
public final class TrackedTask implements Runnable {
    public final TaskOwner owner;
    public final Runnable runnable;

    public TrackedTask(TaskOwner owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (RuntimeException ex) {
            // The exception is not rethrown, so the thread sees the task end normally; an Error is
            // not caught and still propagates.
            owner.reportFailure(ex);
        }
    }
}
