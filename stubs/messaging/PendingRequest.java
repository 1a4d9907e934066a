// Stand-in for the Firebase messenger request: its id and the task that it completes.
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingRequest {
    public final int requestId;
    public final TaskCompletionSource task = new TaskCompletionSource();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(RequestFailure failure) {
        task.setException(failure);
    }
}
