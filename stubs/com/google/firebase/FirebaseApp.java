// Stand-in for Firebase's default app: its options come from the app's string resources
// firebase_database_url and project_id, and its components hold the Realtime Database stand-in.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import com.google.firebase.components.ComponentRuntime;

import dbapi.DbComponent;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final FirebaseOptions options;
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
        componentRuntime = new ComponentRuntime(DbComponent.class, new DbComponent());
    }

    /** The default app, made on first use from the running application's resources. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            // Real Firebase also needs google_app_id and makes no default app without it; this
            // stub reads only these two strings, a missing one left null.
            defaultApp = new FirebaseApp(new FirebaseOptions(string(application, "firebase_database_url"),
                    string(application, "project_id")));
        }
        return defaultApp;
    }

    /** Checks that the app was not deleted; nothing deletes it here. */
    public void checkNotDeleted() {
    }

    private static String string(Application application, String name) {
        int id = application.getResources().getIdentifier(name, "string", application.getPackageName());
        return id == 0 ? null : application.getString(id);
    }
}
