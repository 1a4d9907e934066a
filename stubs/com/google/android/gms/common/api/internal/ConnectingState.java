// Stand-in for the Play services client's connecting state: holds its lock and sign-in client, records the steps asked of it.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.android.gms.common.internal.ClientSettings;

import connection.ConnectionOutcome;
import signin.SignInResponse;
import signinclient.SignInApiClient;

public class ConnectingState {
    public final ApiClientImpl client;
    public final Lock lock = new ReentrantLock();
    public SignInApiClient signInClient;
    /** Set while sign-in is optional: a failure without resolution then drops sign-in and connecting goes on. */
    public boolean signInOptional;
    public ClientSettings clientSettings;
    /** "dropSignIn", "continueConnecting", failures and sign-in responses, in the order they came. */
    public final List<Object> calls = new ArrayList<>();

    public ConnectingState(ApiClientImpl client) {
        this.client = client;
    }

    public void dropSignIn() {
        calls.add("dropSignIn");
    }

    public void continueConnecting() {
        calls.add("continueConnecting");
    }

    public void handleFailure(ConnectionOutcome result) {
        calls.add(result);
    }

    public void onSignInResponse(SignInResponse response) {
        calls.add(response);
    }
}
