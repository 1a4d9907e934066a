package app.signin.tasks;

import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.api.internal.m_2;

/**
 * Base task used to execute a locked operation
 */
public abstract class LockedTask implements Runnable {
    public final j_2 manager;

    /**
     * Perform locked work.
     */
    @Override
    public final void run() {
        manager.b.lock();
        try {
            // Thread.interrupted() clears the interrupt flag. An interrupted task skips its work
            // but still releases the lock.
            if (Thread.interrupted()) {
                return;
            }
            doLockedWork();
        } catch (RuntimeException ex) {
            m_2 owner = manager.a;
            owner.e.sendMessage(owner.e.obtainMessage(2, ex));
        } finally {
            j_2 apiManager = manager;
            apiManager.b.unlock();
        }
    }

    public abstract void doLockedWork();

    public LockedTask(j_2 manager) {
        this.manager = manager;
    }
}
