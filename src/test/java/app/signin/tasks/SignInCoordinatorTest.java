package app.signin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.internal.b_2;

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
    private final Set<Scope> scopes = Set.of(new Scope("email"));
    private final List<ConnectionOutcome> failures = new ArrayList<>();
    private final ServiceConnectionCallbacks connection = new ServiceConnectionCallbacks((accessor, asked) -> { }, failures::add);
    private final SignInCoordinator coordinator = new SignInCoordinator(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()), new b_2(scopes));

    @Test
    public void completedSignInIsPostedToTheHandler() {
        coordinator.signInClient = new SignInApiClient();
        coordinator.callbacksHolder = connection;
        coordinator.G(null);
        assertSame(coordinator, coordinator.signInClient.callbacks);

        AccountAccessor accessor = new AccountAccessor();
        coordinator.onSignInComplete(new SignInResponse(new ConnectionOutcome(0), new ResolveAccountResult(new ConnectionOutcome(0), accessor)));
        assertTrue(coordinator.signInClient.connected);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(accessor, connection.accountAccessor);
        assertSame(scopes, connection.scopes);
        assertFalse(coordinator.signInClient.connected);
    }

    @Test
    public void failureGoesToTheConnectionAndSuspensionDisconnects() {
        coordinator.signInClient = new SignInApiClient();
        coordinator.callbacksHolder = connection;
        ConnectionOutcome failed = new ConnectionOutcome(13);
        coordinator.u(failed);
        assertEquals(List.of(failed), failures);

        coordinator.signInClient.signIn(coordinator);
        coordinator.x(1);
        assertFalse(coordinator.signInClient.connected);
    }

    @Test
    public void weakCallbacksSendTheResponseAsMessage1WhileTheManagerLives() {
        j_2 manager = new j_2(new m_2(Looper.getMainLooper()));
        WeakSignInCallbacks callbacks = new WeakSignInCallbacks(manager);
        SignInResponse response = new SignInResponse(new ConnectionOutcome(0), null);
        callbacks.onSignInComplete(response);
        assertTrue(manager.a.e.hasMessages(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(response), manager.calls);

        callbacks.callbacks.clear();
        callbacks.onSignInComplete(response);
        assertFalse(manager.a.e.hasMessages(1));
    }
}
