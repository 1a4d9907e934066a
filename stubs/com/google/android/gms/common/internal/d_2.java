// Stand-in for the Play services preconditions: a string that must not be empty.
package com.google.android.gms.common.internal;

public final class d_2 {
    private d_2() {
    }

    public static String f(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
