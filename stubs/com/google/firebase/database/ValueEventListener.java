// Stand-in for the Realtime Database client's value listener: told the value at its path, or that
// reading it was cancelled.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
