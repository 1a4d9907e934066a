// Stand-in for the sign-in SDK's client builders.
package signinclient;

import com.google.android.gms.common.api.Api;

public final class SignInClientFactories {
    public static final Api.AbstractClientBuilder<SignInApiClient, SignInSettings> DEFAULT_BUILDER = new Api.AbstractClientBuilder<>() {
    };

    private SignInClientFactories() {
    }
}
