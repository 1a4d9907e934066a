package app.signin.tasks;

import com.google.android.gms.common.api.internal.j_2;

import signin.SignInResponse;

/**
 * Hands a sign-in response to its receiver under the manager's lock.
 */
public final class SignInResponseTask extends LockedTask {
    public final j_2 receiver;
    public final SignInResponse response;

    public SignInResponseTask(j_2 manager, j_2 receiver, SignInResponse response) {
        super(manager);
        this.receiver = receiver;
        this.response = response;
    }

    @Override
    public void doLockedWork() {
        receiver.onSignInResponse(response);
    }
}
