/*
 * Decides whether work that requires a battery that is not low must wait. It uses the registry's
 * shared battery-not-low tracker and treats its Boolean reading as the deciding value.
 */
package app.constraints;

import android.content.Context;

import executor.TaskExecutor;

import model.WorkSpec;

import trackers.TrackerRegistry;

public class BatteryNotLowController extends ConstraintController {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(Object value) {
        // A false reading blocks the work. A null would throw when it is unboxed.
        return !(Boolean) value;
    }
}
