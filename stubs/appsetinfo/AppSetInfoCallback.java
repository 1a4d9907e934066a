// Stand-in for the app set info callback binder: a status (0 is success) and the id complete the task.
package appsetinfo;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetInfoCallback extends Binder {
    public final TaskCompletionSource task;

    public AppSetInfoCallback(TaskCompletionSource task) {
        this.task = task;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        int status = data.readInt();
        if (status == 0) {
            task.setResult(data.readString());
        } else {
            task.setException(new IllegalStateException("App set info failed with status " + status));
        }
        return true;
    }
}
