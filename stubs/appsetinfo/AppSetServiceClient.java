// Stand-in for the app set service client: its service is a proxy over the given binder.
package appsetinfo;

import android.os.IBinder;
import android.os.IInterface;

public class AppSetServiceClient extends com.google.android.gms.common.internal.a_2 {
    public AppSetServiceClient(IBinder binder) {
        super(binder);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new AppSetServiceProxy(binder);
    }
}
