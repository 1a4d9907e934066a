// Stand-in for the Mobile Ads SDK's settable future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class c2_2 extends CompletableFuture<Object> {
    public boolean zzd(Object value) {
        return complete(value);
    }

    public boolean zze(Throwable error) {
        return completeExceptionally(error);
    }
}
