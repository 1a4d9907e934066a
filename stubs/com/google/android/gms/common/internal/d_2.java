// Stand-in for Play services' preconditions: j(reference, message) checks that a reference is not null.
package com.google.android.gms.common.internal;

public final class d_2 {
    private d_2() {
    }

    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
