// Stand-in for WorkManager's storage tracker: false only while the sticky storage broadcast says low.
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reads the sticky broadcast on each call and listens for no change, unlike WorkManager's tracker.
 */
public class StorageNotLowTracker extends ConstraintTracker {

    public StorageNotLowTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        Intent storage = context.registerReceiver(null, filter);
        return storage == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(storage.getAction());
    }
}
