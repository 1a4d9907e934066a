/*
 * Robolectric tests for ApiClientCallbacks, which forwards connection events to a ConnectingState.
 * The manager here overrides dropSignIn and handleFailure to log each call with whether the
 * current thread held the manager's lock, so the tests check both which path a failure takes and
 * that it runs under the lock.
 */
package app.signin.tasks;

import static org.junit.Assert.*;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiClientImpl;
import com.google.android.gms.common.api.internal.ConnectingState;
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
    private final ConnectingState manager = new ConnectingState(new ApiClientImpl(Looper.getMainLooper())) {
        @Override
        public void dropSignIn() {
            heldCalls.add("dropSignIn " + ((ReentrantLock) lock).isHeldByCurrentThread());
        }

        @Override
        public void handleFailure(ConnectionOutcome result) {
            heldCalls.add(result.statusCode + " " + ((ReentrantLock) lock).isHeldByCurrentThread());
        }
    };
    private final ApiClientCallbacks callbacks = new ApiClientCallbacks(manager);

    @Test
    public void connectedStartsSignInWithWeakCallbacksForTheManager() {
        manager.signInClient = new SignInApiClient();
        // Without clientSettings onConnected throws NullPointerException; once an empty
        // ClientSettings is set, the sign-in client receives WeakSignInCallbacks whose reference
        // leads back to the manager.
        assertThrows(NullPointerException.class, () -> callbacks.onConnected(null));

        manager.clientSettings = new ClientSettings(Set.of());
        callbacks.onConnected(null);
        assertSame(manager, ((WeakSignInCallbacks) manager.signInClient.callbacks).callbacks.get());
    }

    @Test
    public void failureWithoutResolutionWhileFlaggedEndsTheConnectionElseGoesToFailureCall() {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent resolution = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        manager.signInOptional = true;
        // With signInOptional set, a failure without a resolution, code 7, drops sign-in, while
        // code 6 carries a PendingIntent and goes to handleFailure; with the flag cleared, code 8
        // also goes to handleFailure.
        callbacks.onConnectionFailed(new ConnectionOutcome(7));
        callbacks.onConnectionFailed(new ConnectionOutcome(6, resolution));
        manager.signInOptional = false;
        callbacks.onConnectionFailed(new ConnectionOutcome(8));
        assertEquals(List.of("dropSignIn true", "6 true", "8 true"), heldCalls);
        // Across the three failures the manager logs continueConnecting once, and its lock ends
        // unheld, so every path releases it.
        assertEquals(List.of("continueConnecting"), manager.calls);
        assertEquals(false, ((ReentrantLock) manager.lock).isLocked());
    }
}
