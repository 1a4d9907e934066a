/*
 * Drives ResolveTask.execute against fake Binders that record each transaction's code, flags and
 * parcel contents. The call kind chooses the path: kind 5 sends telemetry one-way, and other kinds
 * ask the app-set service, passing a callback binder whose reply completes the
 * TaskCompletionSource.
 */
package app.signin.tasks;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appsetinfo.AppSetIdClient;
import appsetinfo.AppSetServiceClient;
import calls.ApiCall;
import connection.ApiFeature;
import telemetry.TelemetryClient;

@RunWith(RobolectricTestRunner.class)
public class ResolveTaskTest {
    private final List<Object> received = new ArrayList<>();
    private final TaskCompletionSource task = new TaskCompletionSource();

    interface Remote {
        void onTransact(int code, Parcel data, int flags) throws RemoteException;
    }

    /**
     * Passes the transaction to the lambda, writes a no-exception header only when a reply parcel
     * exists (one-way calls have none), and returns true so the transaction counts as handled.
     */
    private static Binder binder(Remote remote) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                remote.onTransact(code, data, flags);
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
        };
    }

    /**
     * Wraps the call in a task built with no features, false and 0.
     */
    private static ResolveTask resolveTask(int kind, Object argument) {
        return new ResolveTask(new ApiTask.Builder(new ApiCall(kind, argument)), new ApiFeature[0], false, 0);
    }

    @Test
    public void kind5SendsTelemetryOneWayAndCompletesTheTask() {
        resolveTask(5, new TelemetryData(3)).execute(new TelemetryClient(binder((code, data, flags) -> {
            data.enforceInterface("telemetry.TelemetryService");
            received.add(code + " " + flags + " " + data.readInt() + " " + data.readInt());
        })), task);
        // Code 1 with flags 1 (FLAG_ONEWAY), then the ints 1 and 3; the task completes with a null
        // result.
        assertEquals(List.of("1 1 1 3"), received);
        assertTrue(task.complete);
        assertNull(task.result);
    }

    @Test
    public void otherKindsAskTheAppSetServiceWithACallbackThatCompletesTheTask() {
        resolveTask(0, new AppSetIdClient()).execute(new AppSetServiceClient(binder((code, data, flags) -> {
            data.enforceInterface("appsetinfo.AppSetService");
            // Code 1 with flags 0, so the call waits for a reply; the int 1 and two null strings
            // come before the callback binder.
            received.add(code + " " + flags + " " + data.readInt() + " " + data.readString() + " " + data.readString());
            Parcel info = Parcel.obtain();
            info.writeInt(0);
            info.writeString("app-set-id");
            // Replies the way the service would: a one-way code 1 on the callback with 0 and the
            // id, which must complete the task with "app-set-id".
            data.readStrongBinder().transact(1, info, null, IBinder.FLAG_ONEWAY);
            info.recycle();
        })), task);
        assertEquals(List.of("1 0 1 null null"), received);
        assertEquals("app-set-id", task.result);
    }

    @Test
    public void remoteExceptionPropagatesUnwrapped() {
        RemoteException failure = new RemoteException("service died");
        AppSetServiceClient client = new AppSetServiceClient(binder((code, data, flags) -> {
            throw failure;
        }));
        // assertSame shows execute rethrows the binder's own exception without wrapping it.
        assertSame(failure, assertThrows(RemoteException.class, () -> resolveTask(1, null).execute(client, task)));
    }
}
