/*
 * Drives a separate sign-in client for one connection. When that client connects, the coordinator
 * starts sign-in with itself as the callback. The response is posted to the handler as a
 * DispatchRunnable, which resolves the account and hands the result or failure to callbacksHolder.
 * A connection failure is reported straight to callbacksHolder, and suspension disconnects the
 * sign-in client. signInClient and callbacksHolder are not set by the constructor and must be
 * assigned before any callback arrives.
 */
package app.signin.tasks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Set;

import connection.ConnectionOutcome;
import signin.SignInCallbacksStub;
import signin.SignInResponse;
import signinclient.SignInApiClient;
import signinclient.SignInClientFactories;
import signinclient.SignInSettings;

public final class SignInCoordinator extends SignInCallbacksStub implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static final Api.AbstractClientBuilder<? extends SignInApiClient, SignInSettings> DEFAULT_CLIENT_BUILDER = SignInClientFactories.DEFAULT_BUILDER;
    public final Api.AbstractClientBuilder<? extends SignInApiClient, SignInSettings> clientBuilder;
    public final Context context;
    public final Handler handler;
    public final ClientSettings clientSettings;
    public SignInApiClient signInClient;
    public SignInResultCallbacks callbacksHolder;
    public final Set<Scope> requestedScopes;

    public SignInCoordinator(Context context, Handler handler, ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        // The scopes come from the client settings and are later passed, with the account, to the
        // remote service request.
        requestedScopes = clientSettings.scopes;
        clientBuilder = DEFAULT_CLIENT_BUILDER;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        signInClient.signIn(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionOutcome connectionResult) {
        ((ServiceConnectionCallbacks) callbacksHolder).reportFailure(connectionResult);
    }

    @Override
    public final void onSignInComplete(SignInResponse resolveAndFinishSignInResponse) {
        // Posting moves response handling onto the handler's thread instead of the thread that
        // delivers this callback.
        handler.post(new DispatchRunnable(this, resolveAndFinishSignInResponse));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        signInClient.disconnect();
    }
}
