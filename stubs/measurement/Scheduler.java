// Stand-in for the measurement SDK's worker: a handler's thread.
package measurement;

import android.os.Handler;
import android.os.Looper;

public class Scheduler {
    public final Handler handler;

    public Scheduler(Looper looper) {
        handler = new Handler(looper);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void checkOnThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
