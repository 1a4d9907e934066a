// Stand-in for the Firebase messenger IPC client: its pending requests by id; unbindIfIdle() unbinds once none is left.
package com.google.firebase.iid;

import android.util.SparseArray;

import messaging.PendingRequest;

public class MessengerIpcClient {
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public boolean bound = true;

    public synchronized void unbindIfIdle() {
        if (pendingRequests.size() == 0) {
            bound = false;
        }
    }
}
