// Stand-in for the Realtime Database client's error: why a listener's read was cancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(e.getMessage());
    }
}
