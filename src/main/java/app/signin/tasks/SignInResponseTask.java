/*
 * Wraps one sign-in response for delivery to a receiver, with the manager passed to LockedTask.
 */
package app.signin.tasks;

import com.google.android.gms.common.api.internal.ConnectingState;

import signin.SignInResponse;

/**
 * Hands a sign-in response to its receiver under the manager's lock.
 */
public final class SignInResponseTask extends LockedTask {
    public final ConnectingState receiver;
    public final SignInResponse response;

    public SignInResponseTask(ConnectingState manager, ConnectingState receiver, SignInResponse response) {
        super(manager);
        this.receiver = receiver;
        this.response = response;
    }

    @Override
    public void doLockedWork() {
        // The response is handed over as is; this task adds no checks of its own.
        receiver.onSignInResponse(response);
    }
}
