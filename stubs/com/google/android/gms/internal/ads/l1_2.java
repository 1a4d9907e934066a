// Stand-in for the Mobile Ads SDK's error reporter: keeps the reports it was asked to send.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class l1_2 {
    private static l1_2 instance;
    public final List<String> reports = new ArrayList<>();

    public static synchronized l1_2 d(Context context, String version) {
        if (instance == null) {
            instance = new l1_2();
        }
        return instance;
    }

    public synchronized void a(Throwable error, String where) {
        reports.add(where + ": " + error);
    }
}
