// Stand-in for the Mobile Ads SDK's service locator: one shared services holder.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.y1_2;

public final class zzt {
    private static final y1_2 SERVICES = new y1_2();

    private zzt() {
    }

    public static y1_2 zzo() {
        return SERVICES;
    }
}
