// Stand-in for AndroidX LocalBroadcastManager: keeps this process's receivers and their filters.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Map<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager();
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // A second registration replaces the filter here; AndroidX keeps every filter registered
        // for the receiver.
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }
}
