/*
 * Decides whether work that requires charging must wait. The registry's shared charging tracker is
 * handed to the base controller, hasConstraint selects the work that cares, and isConstrained
 * judges each tracker reading.
 */
package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.TrackerRegistry;

public class BatteryChargingController extends ConstraintController {

    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(Object value) {
        // The reading is cast to Boolean. False blocks the work, and a null would fail on
        // unboxing.
        return !(Boolean) value;
    }
}
