// Stand-in for the Mobile Ads SDK's settable future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class SettableFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
