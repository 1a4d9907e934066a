package app.signin.tasks;

import static org.junit.Assert.*;

import android.os.Looper;

import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.api.internal.m_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class LockedTaskTest {
    private final j_2 manager = new j_2(new m_2(Looper.getMainLooper()));
    private final List<Boolean> heldDuringWork = new ArrayList<>();

    private LockedTask task(RuntimeException failure) {
        return new LockedTask(manager) {
            @Override
            public void doLockedWork() {
                heldDuringWork.add(((ReentrantLock) manager.b).isHeldByCurrentThread());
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

        Thread.currentThread().interrupt();
        task(null).run();
        assertEquals(1, heldDuringWork.size());
        assertFalse(Thread.currentThread().isInterrupted());
        assertFalse(((ReentrantLock) manager.b).isLocked());
    }

    @Test
    public void runtimeExceptionGoesToTheOwnersHandlerAsMessage2() {
        RuntimeException failure = new IllegalStateException("broken");
        task(failure).run();
        assertTrue(manager.a.e.hasMessages(2, failure));
        assertFalse(((ReentrantLock) manager.b).isLocked());
        manager.a.e.removeMessages(2);
    }
}
