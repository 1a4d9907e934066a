// Stand-in for the app set service proxy.
package appsetinfo;

import android.os.IBinder;

import binder.BaseProxy;

public class AppSetServiceProxy extends BaseProxy {
    public AppSetServiceProxy(IBinder remote) {
        super(remote, "appsetinfo.AppSetService");
    }
}
