/*
 * Gates work that requires a NOT_ROAMING network, using the shared network-state tracker. The
 * roaming flag is honoured from API 24 (N). Older versions only need a connection and log a
 * message on every check.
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

/** Controller for tracking the {@link NetworkType#NOT_ROAMING} constraint. */
public class NetworkNotRoamingController extends ConstraintController {

    /**
     * Tag used for the fallback log message emitted below API 24.
     */
    public static final String LOG_TAG = Logger.tag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Example: connected while roaming returns true (blocked) on API 24 and later, and false
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return !state.isConnected || !state.isNotRoaming;
        } else {
            // Below API 24 only the connected state is checked.
            Logger.get().log(LOG_TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.isConnected;
        }
    }
}
