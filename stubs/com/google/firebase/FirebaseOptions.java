// Stand-in for Firebase's app options: the database URL and the project id.
package com.google.firebase;

public class FirebaseOptions {
    public final String databaseUrl;
    public final String projectId;

    public FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }
}
