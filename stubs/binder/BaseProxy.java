// Stand-in for the Play services binder proxy base: a remote binder and its interface token.
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
