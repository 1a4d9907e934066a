// Stand-in for the Play services connection result: a status code (0 is success) and a resolution.
package connection;

import android.app.PendingIntent;

public class ConnectionOutcome {
    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionOutcome(int statusCode) {
        this(statusCode, null);
    }

    public ConnectionOutcome(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    public boolean hasResolution() {
        return statusCode != 0 && resolution != null;
    }

    @Override
    public String toString() {
        return "ConnectionOutcome{statusCode=" + statusCode + ", resolution=" + resolution + "}";
    }
}
