// Stand-in for the telemetry client: its service is a proxy over the given binder.
package telemetry;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.GmsClient;

public class TelemetryClient extends GmsClient {
    public TelemetryClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new TelemetryService(binder);
    }
}
