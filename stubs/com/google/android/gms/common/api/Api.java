// Stand-in for the Play services API description: its client builder and client types.
package com.google.android.gms.common.api;

import java.util.Set;

import account.AccountAccessor;

public final class Api {
    /** Builds the client of type T from options of type O. */
    public abstract static class AbstractClientBuilder<T, O> {
    }

    /** A connected API client. */
    public interface Client {
        void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes);
    }
}
