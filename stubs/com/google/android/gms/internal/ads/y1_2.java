// Stand-in for the Mobile Ads SDK's services holder: a context, a version and the stored app settings.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class y1_2 {
    public Context e;
    public String f;
    private final Store store = new Store();

    public Store c() {
        return store;
    }

    /** The settings store. */
    public static final class Store {
        private final AppSettings settings = new AppSettings();

        public AppSettings zzg() {
            return settings;
        }
    }

    /** The app settings; e is the settings text, null until some are stored. */
    public static final class AppSettings {
        public String e;
    }
}
