// Stand-in for WorkManager's logger: messages go to Android's log.
package logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tag(String name) {
        return name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
