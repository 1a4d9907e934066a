// Stand-in for the Firebase messenger IPC client: its pending requests by id; c() unbinds once none is left.
package com.google.firebase.iid;

import android.util.SparseArray;

import messaging.PendingRequest;

public class c_2 {
    public final SparseArray<PendingRequest> e = new SparseArray<>();
    public boolean bound = true;

    public synchronized void c() {
        if (e.size() == 0) {
            bound = false;
        }
    }
}
