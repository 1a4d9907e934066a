// Stand-in for the Mobile Ads SDK's service locator: one shared services holder.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.AdServices;

public final class ServiceLocator {
    private static final AdServices SERVICES = new AdServices();

    private ServiceLocator() {
    }

    public static AdServices getServices() {
        return SERVICES;
    }
}
