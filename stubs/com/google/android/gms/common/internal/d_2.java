// Stand-in for Play services' preconditions: j(reference, message) checks that a reference is not null,
// f(value) that a string is not empty.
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

    public static String f(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
