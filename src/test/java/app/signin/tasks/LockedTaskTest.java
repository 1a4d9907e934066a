/*
 * Checks that LockedTask runs doLockedWork while holding the manager's ReentrantLock, skips the
 * work when the thread is already interrupted, and sends a thrown RuntimeException to the client's
 * handler. Every path must leave the lock released.
 */
package app.signin.tasks;

import static org.junit.Assert.*;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiClientImpl;
import com.google.android.gms.common.api.internal.ConnectingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class LockedTaskTest {
    /**
     * The manager supplies both the lock and, through its client, the handler that receives
     * failures.
     */
    private final ConnectingState manager = new ConnectingState(new ApiClientImpl(Looper.getMainLooper()));
    private final List<Boolean> heldDuringWork = new ArrayList<>();

    /**
     * Records whether the lock was held during the work, then throws the given failure if there is
     * one.
     */
    private LockedTask task(RuntimeException failure) {
        return new LockedTask(manager) {
            @Override
            public void doLockedWork() {
                heldDuringWork.add(((ReentrantLock) manager.lock).isHeldByCurrentThread());
                if (failure != null) {
                    throw failure;
                }
            }
        };
    }

    @Test
    public void runsWorkUnderTheLockAndSkipsItWhenInterrupted() {
        task(null).run();
        assertEquals(List.of(true), heldDuringWork);

        // With the interrupt flag set before run(), no work is recorded.
        Thread.currentThread().interrupt();
        task(null).run();
        assertEquals(1, heldDuringWork.size());
        // The interrupt status must be consumed, not left on the test thread where it would affect
        // later tests.
        assertFalse(Thread.currentThread().isInterrupted());
        assertFalse(((ReentrantLock) manager.lock).isLocked());
    }

    @Test
    public void runtimeExceptionGoesToTheOwnersHandlerAsMessage2() {
        RuntimeException failure = new IllegalStateException("broken");
        task(failure).run();
        // The failure arrives as message 2 with the exception as its object; it is removed so the
        // looper never hands it on.
        assertTrue(manager.client.handler.hasMessages(2, failure));
        assertFalse(((ReentrantLock) manager.lock).isLocked());
        manager.client.handler.removeMessages(2);
    }
}
