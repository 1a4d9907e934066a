// Stand-in for the Play services base client: hands out the service interface over its binder and records remote service requests.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import account.AccountAccessor;

public abstract class a_2 implements com.google.android.gms.common.api.Api.Client {
    private final IBinder binder;
    public AccountAccessor requestedAccessor;
    public Set<Scope> requestedScopes;

    protected a_2(IBinder binder) {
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
