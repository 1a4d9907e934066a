// Stand-in for the Play services API description: its client builder and client types.
package com.google.android.gms.common.api;

import java.util.Set;

import account.AccountAccessor;

public final class a_2 {
    /** Builds the client of type T from options of type O. */
    public static class a_3<T, O> {
    }

    /** A connected API client. */
    public interface b_2 {
        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);
    }
}
