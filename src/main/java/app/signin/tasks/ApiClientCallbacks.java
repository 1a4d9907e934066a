package app.signin.tasks;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.j_2;

import java.util.Objects;

import connection.ConnectionOutcome;
import signinclient.SignInApiClient;

public final class ApiClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final j_2 apiManager;

    @Override
    public final void onConnected(Bundle bundle) {
        // Both fields must be non-null; otherwise NullPointerException is thrown before sign-in
        // starts.
        Objects.requireNonNull(apiManager.r, "null reference");
        SignInApiClient signClient = apiManager.k;
        Objects.requireNonNull(signClient, "null reference");
        signClient.signIn(new WeakSignInCallbacks(apiManager));
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
        // All handling runs under the manager's lock, which is released in finally even if a call
        // throws.
        apiManager.b.lock();
        try {
            // A result without a resolution goes to h() then m() only while l is set; every other
            // result goes to k().
            if ((apiManager.l && !connectionResult.hasResolution()) != false) {
                apiManager.h();
                apiManager.m();
            } else {
                apiManager.k(connectionResult);
            }
        } finally {
            apiManager.b.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    public ApiClientCallbacks(j_2 apiManager) {
        this.apiManager = apiManager;
    }
}
