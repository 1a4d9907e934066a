// Stand-in for the Mobile Ads SDK's error reporter: keeps the reports it was asked to send.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ErrorReporter {
    private static ErrorReporter instance;
    public final List<String> reports = new ArrayList<>();

    public static synchronized ErrorReporter getInstance(Context context, String version) {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public synchronized void report(Throwable error, String where) {
        reports.add(where + ": " + error);
    }
}
