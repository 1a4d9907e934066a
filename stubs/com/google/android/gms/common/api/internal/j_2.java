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

public class j_2 {
    public final m_2 a;
    public final Lock b = new ReentrantLock();
    public SignInApiClient k;
    /** Set while a failure without resolution ends the connection. */
    public boolean l;
    public ClientSettings r;
    /** "h", "m", failures and sign-in responses, in the order they came. */
    public final List<Object> calls = new ArrayList<>();

    public j_2(m_2 owner) {
        a = owner;
    }

    public void h() {
        calls.add("h");
    }

    public void m() {
        calls.add("m");
    }

    public void k(ConnectionOutcome result) {
        calls.add(result);
    }

    public void onSignInResponse(SignInResponse response) {
        calls.add(response);
    }
}
