/*
 * Holds the service that runs actions remotely; runLocally runs a Runnable directly on the calling
 * thread.
 */
package app.ads;

import android.os.RemoteException;

import dynamic.WrappedObject;

public final class RemoteActionRunner {
	public final ActionService service;

	public RemoteActionRunner(ActionService service) {
		this.service = service;
	}

	public static void runLocally(Runnable data) {
		data.run();
	}

	public interface ActionService {
		// false 는 원격 서비스가 거절했다는 뜻
		boolean runAction(WrappedObject<?> action) throws RemoteException;
	}
}
