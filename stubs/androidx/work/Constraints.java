// Stand-in for WorkManager's constraints: what a unit of work needs of the device before it runs.
package androidx.work;

/**
 * Unlike WorkManager's, this stub has no Builder and no device-idle or content-trigger
 * constraints; plain setters change it.
 */
public final class Constraints {
    private NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    private boolean requiresCharging;
    private boolean requiresBatteryNotLow;
    private boolean requiresStorageNotLow;

    public NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    public void setRequiredNetworkType(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    public void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    public boolean requiresBatteryNotLow() {
        return requiresBatteryNotLow;
    }

    public void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    public boolean requiresStorageNotLow() {
        return requiresStorageNotLow;
    }

    public void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
        this.requiresStorageNotLow = requiresStorageNotLow;
    }
}
