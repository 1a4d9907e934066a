/*
 * Covers SignInCoordinator and WeakSignInCallbacks. A completed sign-in is posted to a main-looper
 * handler, so its effects appear only after the looper is idled, while connection failures reach
 * the connection at once and a suspension disconnects the client.
 */
package app.signin.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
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

import account.AccountAccessor;
import account.ResolveAccountResult;
import connection.ConnectionOutcome;
import signin.SignInResponse;
import signinclient.SignInApiClient;

@RunWith(RobolectricTestRunner.class)
public class SignInCoordinatorTest {
    /**
     * Both statuses are 0 and an accessor is present, so this response counts as a success.
     */
    private final SignInResponse success = new SignInResponse(new ConnectionOutcome(0), new ResolveAccountResult(new ConnectionOutcome(0), new AccountAccessor()));

    @Test
    public void coordinatorPostsCompletedSignInAndSendsFailuresToTheConnection() {
        List<ConnectionOutcome> failures = new ArrayList<>();
        ServiceConnectionCallbacks connection = new ServiceConnectionCallbacks((accessor, scopes) -> { }, failures::add);
        SignInCoordinator coordinator = new SignInCoordinator(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), new ClientSettings(Set.of()));
        coordinator.signInClient = new SignInApiClient();
        coordinator.callbacksHolder = connection;
        // Connecting must register the coordinator as the sign-in client's callbacks.
        coordinator.onConnected(null);
        assertSame(coordinator, coordinator.signInClient.callbacks);

        // Completion is only posted: before idling, the connection has no accessor and the client
        // is still connected.
        coordinator.onSignInComplete(success);
        assertTrue(connection.accountAccessor == null && coordinator.signInClient.connected);
        // Idling runs the posted work, which hands over the accessor and disconnects the client.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(success.accountResponse.getAccountAccessor(), connection.accountAccessor);
        assertFalse(coordinator.signInClient.connected);

        // Failures reach the connection without a post, so no idle is needed.
        coordinator.onConnectionFailed(success.connectionResult);
        assertEquals(List.of(success.connectionResult), failures);
        // signIn is called again before the suspension, and the suspension must leave the client
        // disconnected.
        coordinator.signInClient.signIn(coordinator);
        coordinator.onConnectionSuspended(1);
        assertFalse(coordinator.signInClient.connected);
    }

    @Test
    public void weakCallbacksSendTheResponseAsMessage1WhileTheManagerLives() {
        ConnectingState manager = new ConnectingState(new ApiClientImpl(Looper.getMainLooper()));
        // The callbacks hold the manager only through their callbacks reference.
        WeakSignInCallbacks callbacks = new WeakSignInCallbacks(manager);
        callbacks.onSignInComplete(success);
        // Completion is sent to the manager's handler as message 1; idling delivers the response
        // to the manager.
        assertTrue(manager.client.handler.hasMessages(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(success), manager.calls);

        // Once the reference is cleared, completion must post nothing.
        callbacks.callbacks.clear();
        callbacks.onSignInComplete(success);
        assertFalse(manager.client.handler.hasMessages(1));
    }
}
