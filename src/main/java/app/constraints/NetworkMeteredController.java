/*
 * Gates work that requires a METERED network, using the shared network-state tracker. On API 26
 * and later the network must be both connected and metered. Older versions fall back to a plain
 * connected check and write a log line each time a reading is judged.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import executor.TaskExecutor;

import logging.Logger;

import model.WorkSpec;

import network.NetworkState;

import trackers.TrackerRegistry;

public class NetworkMeteredController extends ConstraintController {

    /**
     * Tag passed to the logger for the fallback message below API 26.
     */
    public static final String LOG_TAG = Logger.tag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Example: a connected, unmetered network returns true (blocked) on API 26 and later, but
        // false below it, where metering is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !state.isConnected || !state.isMetered;
        } else {
            // Below API 26 only the connected state is checked.
            Logger.get().log(LOG_TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.isConnected;
        }
    }
}
