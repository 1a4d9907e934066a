package app.signin.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.e_2;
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

    private static ResolveTask resolveTask(int kind, Object argument) {
        return new ResolveTask(new ApiTask.Builder(new ApiCall(kind, argument)), new ApiFeature[0], false, 0);
    }

    @Test
    public void kind5SendsTelemetryOneWayAndCompletesTheTask() {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("telemetry.TelemetryService");
                received.add(code + " " + flags + " " + data.readInt() + " " + data.readInt());
                return true;
            }
        };
        resolveTask(5, new e_2(3)).execute(new TelemetryClient(remote), task);
        assertEquals(List.of("1 1 1 3"), received);
        assertTrue(task.complete);
        assertNull(task.result);
    }

    @Test
    public void otherKindsAskTheAppSetServiceWithACallbackThatCompletesTheTask() {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("appsetinfo.AppSetService");
                received.add(code + " " + flags + " " + data.readInt() + " " + data.readString() + " " + data.readString());
                IBinder callback = data.readStrongBinder();
                Parcel info = Parcel.obtain();
                info.writeInt(0);
                info.writeString("app-set-id");
                callback.transact(1, info, null, IBinder.FLAG_ONEWAY);
                info.recycle();
                reply.writeNoException();
                return true;
            }
        };
        resolveTask(0, new AppSetIdClient()).execute(new AppSetServiceClient(remote), task);
        assertEquals(List.of("1 0 1 null null"), received);
        assertEquals("app-set-id", task.result);
    }

    @Test
    public void remoteExceptionPropagatesUnwrapped() {
        RemoteException failure = new RemoteException("service died");
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw failure;
            }
        };
        assertSame(failure, assertThrows(RemoteException.class, () -> resolveTask(1, null).execute(new AppSetServiceClient(remote), task)));
    }
}
