// Stand-in for the sign-in SDK's resolve-account result: an outcome and, on success, an account accessor.
package account;

import connection.ConnectionOutcome;

public class ResolveAccountResult {
    public final ConnectionOutcome connectionResult;
    private final AccountAccessor accountAccessor;

    public ResolveAccountResult(ConnectionOutcome connectionResult, AccountAccessor accountAccessor) {
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
    }

    public AccountAccessor getAccountAccessor() {
        return accountAccessor;
    }
}
