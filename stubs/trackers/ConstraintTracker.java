// Stand-in for WorkManager's constraint tracker: reads one device state as it is now.
package trackers;

import android.content.Context;

/**
 * Has no listeners, unlike WorkManager's tracker.
 */
public abstract class ConstraintTracker {
    protected final Context context;

    protected ConstraintTracker(Context context) {
        this.context = context;
    }

    public abstract Object getState();
}
