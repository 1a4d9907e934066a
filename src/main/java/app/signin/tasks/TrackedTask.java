package app.signin.tasks;

import com.google.android.gms.internal.ads.r2_2;

/**
 * Runs a runnable for its owner; a RuntimeException it throws is handed to the owner.
 */
public final class TrackedTask implements Runnable {
    public final r2_2 owner;
    public final Runnable runnable;

    public TrackedTask(r2_2 owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (RuntimeException ex) {
            owner.a(ex);
        }
    }
}
