/*
 * Performs one of two binder calls, chosen by the kind of the ApiCall held in the request. Kind 5
 * sends telemetry data one-way and completes the task with null at once. Any other kind asks the
 * app set service for its id and leaves completion to a callback passed as a binder. Any
 * throwable, including a checked RemoteException, is rethrown unchanged without being declared.
 */
package app.signin.tasks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.AppSetIdRequestParams;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import appsetinfo.AppSetIdClient;
import appsetinfo.AppSetInfoCallback;
import appsetinfo.AppSetServiceClient;
import appsetinfo.AppSetServiceProxy;
import binder.BaseProxy;
import calls.ApiCall;
import connection.ApiFeature;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;

public final class ResolveTask extends ApiTask {
    public final ApiTask.Builder request;

    public ResolveTask(ApiTask.Builder request, ApiFeature[] featuresForChecking, boolean canListenWithoutResponse, int checkCode) {
        super(featuresForChecking, canListenWithoutResponse, checkCode);
        this.request = request;
    }

    @Override
    public final void execute(Api.Client client, TaskCompletionSource taskCompletionSource) {
        try {
            ApiCall call = (ApiCall) request.call;
            switch (call.kind) {
                case 5:
                    {
                        TelemetryData telemetryData = (TelemetryData) call.argument;
                        GmsClient gmsClient = (TelemetryClient) client;
                        BaseProxy service = (TelemetryService) gmsClient.getService();
                        // A 0 int marks absent data; otherwise a 1 is written, followed by the
                        // flattened data, so the receiver reads the marker first.
                        Parcel parcel = service.obtainData();
                        if (telemetryData == null) {
                            parcel.writeInt(0);
                        } else {
                            parcel.writeInt(1);
                            telemetryData.writeToParcel(parcel, 0);
                        }
                        try {
                            // A one-way call passes no reply parcel and does not wait, so
                            // completing with null means only that the call was sent. The parcel
                            // is recycled even if transact throws.
                            service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                        } finally {
                            parcel.recycle();
                        }
                        taskCompletionSource.setResult(null);
                        break;
                    }
                default:
                    {
                        AppSetIdClient appSetClient = (AppSetIdClient) call.argument;
                        AppSetServiceProxy service = (AppSetServiceProxy) ((AppSetServiceClient) client).getService();
                        // The request params are built with both fields null.
                        Parcelable parcelable = new AppSetIdRequestParams(null, null);
                        AppSetInfoCallback callback = new AppSetInfoCallback(taskCompletionSource);
                        Parcel parcel = Parcel.obtain();
                        // Written in the order the service reads them: interface token,
                        // present-marker 1, the params, then the callback binder through which the
                        // result arrives.
                        parcel.writeInterfaceToken(service.descriptor);
                        parcel.writeInt(1);
                        parcelable.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(callback);
                        Parcel reply = Parcel.obtain();
                        try {
                            service.remote.transact(1, parcel, reply, 0);
                            // readException() rethrows any exception the service wrote into the
                            // reply, before either parcel is recycled.
                            reply.readException();
                        } finally {
                            parcel.recycle();
                            reply.recycle();
                        }
                        break;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked binder exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is, and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
