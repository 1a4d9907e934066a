// Stand-in for the sign-in SDK's response: the sign-in outcome and the resolve-account result.
package signin;

import account.ResolveAccountResult;
import connection.ConnectionOutcome;

public class SignInResponse {
    public final ConnectionOutcome connectionResult;
    public final ResolveAccountResult accountResponse;

    public SignInResponse(ConnectionOutcome connectionResult, ResolveAccountResult accountResponse) {
        this.connectionResult = connectionResult;
        this.accountResponse = accountResponse;
    }
}
