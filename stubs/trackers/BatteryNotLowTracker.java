// Stand-in for WorkManager's battery tracker: true while the sticky battery broadcast gives more than 15 %.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryNotLowTracker extends ConstraintTracker {

    public BatteryNotLowTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Status is ignored; WorkManager also counts an unknown status as not low.
        return scale > 0 && battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 > 15 * scale;
    }
}
