// Stand-in for the sign-in SDK's client: keeps the callbacks of the sign-in it started and whether it is connected.
package signinclient;

import signin.SignInCallbacksStub;

public class SignInApiClient {
    public SignInCallbacksStub callbacks;
    public boolean connected;

    public void signIn(SignInCallbacksStub callbacks) {
        this.callbacks = callbacks;
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }
}
