// Stand-in for Firebase's default app: its options come from the app's string resources
// firebase_database_url and project_id, and its components hold the Realtime Database stand-in.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;

import com.google.firebase.components.ComponentRuntime;

import dbapi.DbComponent;

public class a_2 {
    private static a_2 defaultApp;

    public final FirebaseOptions c;
    public final ComponentRuntime d;

    private a_2(FirebaseOptions options) {
        c = options;
        d = new ComponentRuntime(DbComponent.class, new DbComponent());
    }

    /** The default app, made on first use from the running application's resources. */
    public static synchronized a_2 c() {
        if (defaultApp == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new a_2(new FirebaseOptions(string(application, "firebase_database_url"),
                    string(application, "project_id")));
        }
        return defaultApp;
    }

    /** Checks that the app was not deleted; nothing deletes it here. */
    public void b() {
    }

    private static String string(Application application, String name) {
        int id = application.getResources().getIdentifier(name, "string", application.getPackageName());
        return id == 0 ? null : application.getString(id);
    }
}
