// Stand-in for WorkManager's charging tracker: true while the sticky battery broadcast says charging or full.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryChargingTracker extends ConstraintTracker {

    public BatteryChargingTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Reads status on all APIs; WorkManager uses EXTRA_PLUGGED below API 23.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
