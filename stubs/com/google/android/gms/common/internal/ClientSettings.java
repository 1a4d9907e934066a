// Stand-in for the Play services client settings: the requested scopes.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class ClientSettings {
    public final Set<Scope> scopes;

    public ClientSettings(Set<Scope> scopes) {
        this.scopes = scopes;
    }
}
