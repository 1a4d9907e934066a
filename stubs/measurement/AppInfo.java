// Stand-in for the measurement SDK's app record: its id and its conditional properties by name.
package measurement;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {
    public final String appId;
    public final Map<String, ConditionalProperty> conditionalProperties = new HashMap<>();

    public AppInfo(String appId) {
        this.appId = appId;
    }
}
