// Stand-in for the telemetry client: its service is a proxy over the given binder.
package telemetry;

import android.os.IBinder;
import android.os.IInterface;

public class TelemetryClient extends com.google.android.gms.common.internal.a_2 {
    public TelemetryClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new TelemetryService(binder);
    }
}
