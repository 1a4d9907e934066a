// Stand-in for the Realtime Database client's exception: a bad URL or path.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
