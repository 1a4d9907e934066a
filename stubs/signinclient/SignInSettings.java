// Stand-in for the sign-in SDK's client options.
package signinclient;

public class SignInSettings {
}
