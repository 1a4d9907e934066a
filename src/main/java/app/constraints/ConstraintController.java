/*
 * Subclasses supply two tests, one on the work spec and one on the tracker's state, and
 * isWorkSpecConstrained combines them.
 */
package app.constraints;

import model.WorkSpec;

import trackers.ConstraintTracker;

/**
 * Tells, for a unit of work, whether one of its constraints holds it back now. Subclasses say
 * whether a work spec has their constraint and whether a tracker state constrains it.
 */
public abstract class ConstraintController {
    private final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);

    /** True when the work spec has this constraint and the tracker's current state constrains it. */
    public boolean isWorkSpecConstrained(WorkSpec workSpec) {
        // The && stops early, so the tracker's state is read only for work specs that have the
        // constraint.
        return hasConstraint(workSpec) && isConstrained(tracker.getState());
    }
}
