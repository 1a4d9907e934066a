/*
 * Gates work that needs an unmetered network, using the shared network-state tracker. The work is
 * blocked whenever the network is disconnected or metered.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.TrackerRegistry;

public class NetworkUnmeteredController extends ConstraintController {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        // TEMPORARILY_UNMETERED is matched only from API 30 (R). Below that, this controller does
        // not apply to such work.
        return networkType == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Unlike the metered and not-roaming controllers, no API-level fallback is used, so the
        // metered flag always counts.
        return !state.isConnected || state.isMetered;
    }
}
