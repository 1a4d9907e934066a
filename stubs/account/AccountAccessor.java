// Stand-in for the sign-in SDK's account accessor: the account that sign-in resolved.
package account;

public class AccountAccessor {
}
