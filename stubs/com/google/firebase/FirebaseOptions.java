// Stand-in for Firebase's app options: the database URL (c) and the project id (g).
package com.google.firebase;

public class FirebaseOptions {
    public final String c;
    public final String g;

    public FirebaseOptions(String databaseUrl, String projectId) {
        c = databaseUrl;
        g = projectId;
    }
}
