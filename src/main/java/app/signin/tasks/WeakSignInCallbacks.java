package app.signin.tasks;

import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.api.internal.m_2;

import java.lang.ref.WeakReference;

import signin.SignInCallbacksStub;
import signin.SignInResponse;

/**
 * The callbacks are held weakly, so a pending sign-in does not keep them reachable. Once they are
 * collected, the result is dropped.
 */
public final class WeakSignInCallbacks extends SignInCallbacksStub {
    public final WeakReference<j_2> callbacks;

    public WeakSignInCallbacks(j_2 apiManager) {
        callbacks = new WeakReference<>(apiManager);
    }

    @Override
    public final void onSignInComplete(SignInResponse response) {
        j_2 apiManager = callbacks.get();
        if (apiManager == null) {
            return;
        }
        m_2 owner = apiManager.a;
        SignInResponseTask task = new SignInResponseTask(apiManager, apiManager, response);
        // The response is handed over as message 1, carrying a task built from it.
        owner.e.sendMessage(owner.e.obtainMessage(1, task));
    }
}
