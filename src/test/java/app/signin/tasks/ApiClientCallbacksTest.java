package app.signin.tasks;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import connection.ConnectionOutcome;
import signinclient.SignInApiClient;

@RunWith(RobolectricTestRunner.class)
public class ApiClientCallbacksTest {
    private final List<Object> heldCalls = new ArrayList<>();
    /** Records each step with whether the lock was held while it ran. */
    private final j_2 manager = new j_2(new m_2(Looper.getMainLooper())) {
        @Override
        public void h() {
            heldCalls.add("h " + ((ReentrantLock) b).isHeldByCurrentThread());
        }

        @Override
        public void k(ConnectionOutcome result) {
            heldCalls.add(result.statusCode + " " + ((ReentrantLock) b).isHeldByCurrentThread());
        }
    };
    private final ApiClientCallbacks callbacks = new ApiClientCallbacks(manager);

    @Test
    public void connectedStartsSignInWithWeakCallbacksForTheManager() {
        manager.k = new SignInApiClient();
        assertThrows(NullPointerException.class, () -> callbacks.onConnected(null));

        manager.r = new ClientSettings(Set.of());
        callbacks.onConnected(null);
        assertSame(manager, ((WeakSignInCallbacks) manager.k.callbacks).callbacks.get());
    }

    @Test
    public void failureWithoutResolutionWhileFlaggedEndsTheConnectionElseGoesToFailureCall() {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent resolution = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        manager.l = true;
        callbacks.onConnectionFailed(new ConnectionOutcome(7));
        callbacks.onConnectionFailed(new ConnectionOutcome(6, resolution));
        manager.l = false;
        callbacks.onConnectionFailed(new ConnectionOutcome(8));
        assertEquals(List.of("h true", "6 true", "8 true"), heldCalls);
        assertEquals(List.of("m"), manager.calls);
        assertEquals(false, ((ReentrantLock) manager.b).isLocked());
    }
}
