/*
 * Runs a subclass's work while holding the ConnectingState lock, and skips the work if the thread
 * was interrupted. Any RuntimeException is sent to the client's handler as a message instead of
 * escaping run().
 */
package app.signin.tasks;

import com.google.android.gms.common.api.internal.ApiClientImpl;
import com.google.android.gms.common.api.internal.ConnectingState;

/**
 * Base task used to execute a locked operation
 */
public abstract class LockedTask implements Runnable {
    public final ConnectingState manager;

    /**
     * Perform locked work.
     */
    @Override
    public final void run() {
        manager.lock.lock();
        try {
            // Thread.interrupted() also clears the interrupt flag.
            if (Thread.interrupted()) {
                return;
            }
            doLockedWork();
        } catch (RuntimeException ex) {
            ApiClientImpl owner = manager.client;
            owner.handler.sendMessage(owner.handler.obtainMessage(2, ex));
        } finally {
            manager.lock.unlock();
        }
    }

    public abstract void doLockedWork();

    public LockedTask(ConnectingState manager) {
        this.manager = manager;
    }
}
