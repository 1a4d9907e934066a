package app.ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdListener extends IInterface {
	void onAdFailed(Bundle error) throws RemoteException;
}
