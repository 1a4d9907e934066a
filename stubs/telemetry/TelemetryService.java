// Stand-in for the telemetry service proxy.
package telemetry;

import android.os.IBinder;

import binder.BaseProxy;

public class TelemetryService extends BaseProxy {
    public TelemetryService(IBinder remote) {
        super(remote, "telemetry.TelemetryService");
    }
}
