// Stand-in for the Realtime Database client's run loop: runs its tasks in order on the main looper.
package dbutil;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class RunLoop {
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    };
}
