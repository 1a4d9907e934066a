// Stand-in for the app set service client: its service is a proxy over the given binder.
package appsetinfo;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.GmsClient;

public class AppSetServiceClient extends GmsClient {
    public AppSetServiceClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new AppSetServiceProxy(binder);
    }
}
