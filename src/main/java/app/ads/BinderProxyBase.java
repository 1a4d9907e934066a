/*
 * A call goes obtainParcel, then the caller's writes, then transact or transactForResult; both
 * take ownership of data and recycle it whether or not the call succeeds.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Client side of a binder interface: each call writes the interface token, then its arguments,
// and sends them to the remote binder under a transaction code.
public abstract class BinderProxyBase implements IInterface {
	private final IBinder remote;
	private final String descriptor;

	protected BinderProxyBase(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public final Parcel obtainParcel() {
		Parcel data = Parcel.obtain();
		// The token must come first, because the receiving side checks it before reading any
		// argument.
		data.writeInterfaceToken(descriptor);
		return data;
	}

	// Sends data and returns the reply, positioned after the remote's exception header; an
	// exception that the remote wrote is thrown here. The caller recycles the reply.
	public final Parcel transactForResult(int code, Parcel data) {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RemoteException e) {
			reply.recycle();
			// A transport failure becomes a RuntimeException, so callers need not handle the
			// checked RemoteException.
			throw e.rethrowAsRuntimeException();
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
	}

	public final void transact(int code, Parcel data) {
		// Only for calls whose reply carries nothing but the exception header; the reply is
		// recycled at once.
		transactForResult(code, data).recycle();
	}
}
