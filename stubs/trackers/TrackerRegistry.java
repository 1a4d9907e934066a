// Stand-in for WorkManager's trackers, one registry per application.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

/**
 * Builds each tracker on the application context and keeps one registry.
 */
public class TrackerRegistry {
    private static TrackerRegistry instance;

    private final Context context;
    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final StorageNotLowTracker storageNotLowTracker;
    public final NetworkStateTracker networkStateTracker;

    private TrackerRegistry(Context context) {
        this.context = context;
        batteryChargingTracker = new BatteryChargingTracker(context);
        batteryNotLowTracker = new BatteryNotLowTracker(context);
        storageNotLowTracker = new StorageNotLowTracker(context);
        networkStateTracker = new NetworkStateTracker(context);
    }

    /**
     * The task executor is ignored here, unlike WorkManager, whose trackers use it.
     */
    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new TrackerRegistry(application);
        }
        return instance;
    }
}
