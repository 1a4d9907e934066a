/*
 * Receives an ad failure as a Bundle; calls may throw RemoteException.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteAdListener {
	void onAdFailed(Bundle error) throws RemoteException;
}
