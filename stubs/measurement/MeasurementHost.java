// Stand-in for the measurement SDK's host: worker, switch, logger, event maker, service client, per-app config and identity.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementHost {
    public final Config config = new Config();
    public boolean enabled = true;
    private final Scheduler scheduler;
    private final Logger logger = new Logger();
    private final Utils utils = new Utils();
    private final ServiceClient serviceClient = new ServiceClient();
    private final Identity identity;

    public MeasurementHost(String appId, Scheduler scheduler) {
        this.scheduler = scheduler;
        identity = new Identity(appId);
    }

    public void checkOnWorkerThread() {
        scheduler.checkOnThread();
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Logger getLogger() {
        return logger;
    }

    public Utils getUtils() {
        return utils;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public Identity getIdentity() {
        return identity;
    }

    /** Flag values by app id, then by flag name. */
    public static final class Config {
        public final Map<String, Map<String, String>> values = new HashMap<>();

        public String getString(String appId, String name) {
            Map<String, String> appValues = values.get(appId);
            return appValues == null ? null : appValues.get(name);
        }
    }

    public static final class Logger {
        public final LogChannel debug = new LogChannel();
    }

    public static final class LogChannel {
        public final List<String> messages = new ArrayList<>();

        public void log(String message) {
            messages.add(message);
            Log.d("Measurement", message);
        }
    }

    public static final class Utils {
        /** No name gives no event; an empty name is invalid. */
        public EventParcel createEvent(String appId, String name, Bundle params, String origin, long timestamp, boolean checkName, boolean checkParams) {
            if (name == null) {
                return null;
            }
            if (name.isEmpty()) {
                throw new IllegalArgumentException("Invalid conditional property event name");
            }
            return new EventParcel(name, params == null ? new Bundle() : new Bundle(params), origin, timestamp);
        }
    }

    /** Keeps the conditional properties sent to the measurement service. */
    public static final class ServiceClient {
        public final List<ConditionalProperty> properties = new ArrayList<>();

        /**
         * In this stub nothing is passed on to a measurement service. The property is only
         * appended to the properties list, so callers can read back what would have been sent.
         */
        public void setConditionalProperty(ConditionalProperty property) {
            properties.add(property);
        }
    }

    public static final class Identity {
        private final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
