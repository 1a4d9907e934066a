// Stand-in for WorkManager's network tracker: the active network as the connectivity manager gives it now.
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import network.NetworkState;

/**
 * Reads the network anew on each call and registers no callback, unlike WorkManager's tracker.
 */
public class NetworkStateTracker extends ConstraintTracker {

    public NetworkStateTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return new NetworkState(info != null && info.isConnected(),
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                manager.isActiveNetworkMetered(),
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING));
    }
}
