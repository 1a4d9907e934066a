// Stand-in for the Mobile Ads SDK's services holder: a context, a version and the stored app settings.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdServices {
    public Context context;
    public String version;
    private final Store store = new Store();

    public Store getStore() {
        return store;
    }

    /** The settings store. */
    public static final class Store {
        private final AppSettings settings = new AppSettings();

        public AppSettings getAppSettings() {
            return settings;
        }
    }

    /** The app settings; text is the settings text, null until some are stored. */
    public static final class AppSettings {
        public String text;
    }
}
