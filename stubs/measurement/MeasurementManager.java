// Stand-in for the measurement SDK's manager: app records by id, their conditional properties, and tasks waiting to run.
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementManager {
    public final Map<String, AppInfo> apps = new HashMap<>();
    public List<Runnable> pendingTasks;
    public boolean initialized;
    private final Scheduler scheduler;

    public MeasurementManager(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void ensureInitialized() {
        initialized = true;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public AppInfo findAppInfo(String appId) {
        return apps.get(appId);
    }

    public void setConditionalProperty(ConditionalProperty property, AppInfo appInfo) {
        appInfo.conditionalProperties.put(property.userProperty.name, property);
    }

    public void clearConditionalProperty(ConditionalProperty property, AppInfo appInfo) {
        appInfo.conditionalProperties.remove(property.userProperty.name);
    }

    public void runPendingTasks() {
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
