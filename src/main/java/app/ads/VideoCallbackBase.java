/*
 * Returns itself from asBinder, so the object is both the listener and the binder.
 */
package app.ads;

import android.os.Binder;
import android.os.IBinder;

// A video state listener that is its own binder.
public abstract class VideoCallbackBase extends Binder implements VideoStateListener {
	@Override
	public IBinder asBinder() {
		return this;
	}
}
