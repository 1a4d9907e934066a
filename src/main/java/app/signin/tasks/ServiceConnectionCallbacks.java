/*
 * Stores state for one client's connection; accountAccessor, scopes and serviceRequested are
 * public, start null or false, and are set from outside this class.
 */
package app.signin.tasks;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import account.AccountAccessor;
import connection.ConnectionOutcome;

/**
 * Holds what sign-in gave a client's service connection: the account accessor and scopes, used to
 * fetch the remote service once it is requested. Failures go to the connection's failure listener.
 */
public final class ServiceConnectionCallbacks implements SignInResultCallbacks {
    public final Api.Client client;
    public final GoogleApiClient.OnConnectionFailedListener failureListener;
    public AccountAccessor accountAccessor;
    public Set<Scope> scopes;
    public boolean serviceRequested;

    public ServiceConnectionCallbacks(Api.Client client, GoogleApiClient.OnConnectionFailedListener failureListener) {
        this.client = client;
        this.failureListener = failureListener;
    }

    @Override
    public void reportFailure(ConnectionOutcome connectionResult) {
        // Passes the result straight through on the calling thread; nothing is kept or retried.
        failureListener.onConnectionFailed(connectionResult);
    }
}
