// Stand-in for the sign-in SDK's callbacks binder stub: told when sign-in completes.
package signin;

public abstract class SignInCallbacksStub {
    public abstract void onSignInComplete(SignInResponse response);
}
