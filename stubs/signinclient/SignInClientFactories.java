// Stand-in for the sign-in SDK's client builders.
package signinclient;

import com.google.android.gms.common.api.a_2;

public final class SignInClientFactories {
    public static final a_2.a_3<SignInApiClient, SignInSettings> DEFAULT_BUILDER = new a_2.a_3<>();

    private SignInClientFactories() {
    }
}
