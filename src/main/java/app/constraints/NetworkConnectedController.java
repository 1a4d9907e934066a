/*
 * Gates work whose required network type is CONNECTED. It reads NetworkState values from the
 * registry's shared network tracker, the same tracker the other network controllers use, and keeps
 * the work blocked until the network counts as usable for the running API level.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import executor.TaskExecutor;

import model.WorkSpec;

import network.NetworkState;

import trackers.TrackerRegistry;

public class NetworkConnectedController extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Example: a connected but unvalidated network returns true (blocked) on API 26 and later,
        // and false on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the network must also be validated.
            return !state.isConnected || !state.isValidated;
        } else {
            return !state.isConnected;
        }
    }
}
