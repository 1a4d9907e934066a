// Stand-in for Play services' GmsClient: hands out the service interface over its binder and records remote service requests.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import account.AccountAccessor;

public abstract class GmsClient implements Api.Client {
    private final IBinder binder;
    public AccountAccessor requestedAccessor;
    public Set<Scope> requestedScopes;

    protected GmsClient(IBinder binder) {
        this.binder = binder;
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    public IInterface getService() {
        return createServiceInterface(binder);
    }

    @Override
    public void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes) {
        requestedAccessor = accountAccessor;
        requestedScopes = scopes;
    }
}
