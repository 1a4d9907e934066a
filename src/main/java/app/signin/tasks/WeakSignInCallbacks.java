/*
 * Forwards a sign-in response to a ConnectingState that is held only weakly. If that state has
 * been collected, the response is dropped. Otherwise a SignInResponseTask is sent to the owning
 * client's handler.
 */
package app.signin.tasks;

import com.google.android.gms.common.api.internal.ApiClientImpl;
import com.google.android.gms.common.api.internal.ConnectingState;

import java.lang.ref.WeakReference;

import signin.SignInCallbacksStub;
import signin.SignInResponse;

public final class WeakSignInCallbacks extends SignInCallbacksStub {
    public final WeakReference<ConnectingState> callbacks;

    public WeakSignInCallbacks(ConnectingState apiManager) {
        callbacks = new WeakReference<>(apiManager);
    }

    @Override
    public final void onSignInComplete(SignInResponse response) {
        ConnectingState apiManager = callbacks.get();
        if (apiManager == null) {
            return;
        }
        ApiClientImpl owner = apiManager.client;
        SignInResponseTask task = new SignInResponseTask(apiManager, apiManager, response);
        owner.handler.sendMessage(owner.handler.obtainMessage(1, task));
    }
}
