/*
 * Bridges a ConnectingState to the sign-in client's connection events. Once the sign-in client
 * connects, it starts sign-in with a WeakSignInCallbacks wrapper around the same state. A
 * connection failure is routed back into that state under its lock. Suspension is ignored.
 */
package app.signin.tasks;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectingState;

import java.util.Objects;

import connection.ConnectionOutcome;
import signinclient.SignInApiClient;

public final class ApiClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final ConnectingState apiManager;

    @Override
    public final void onConnected(Bundle bundle) {
        // A null clientSettings throws here, before sign-in is started.
        Objects.requireNonNull(apiManager.clientSettings, "null reference");
        SignInApiClient signClient = apiManager.signInClient;
        Objects.requireNonNull(signClient, "null reference");
        // The state is handed over only through a weak reference, so a pending sign-in reply does
        // not keep it reachable.
        signClient.signIn(new WeakSignInCallbacks(apiManager));
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
        // This is the same lock that LockedTask takes, so this decision never interleaves with
        // locked work on the same state.
        apiManager.lock.lock();
        try {
            // A result without a resolution goes to dropSignIn() then continueConnecting() only while
            // signInOptional is set; every other result goes to handleFailure().
            if (apiManager.signInOptional && !connectionResult.hasResolution()) {
                apiManager.dropSignIn();
                apiManager.continueConnecting();
            } else {
                apiManager.handleFailure(connectionResult);
            }
        } finally {
            apiManager.lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    public ApiClientCallbacks(ConnectingState apiManager) {
        this.apiManager = apiManager;
    }
}
