// Stand-in for the ad SDK's script interpreter: an object with its own named properties.
package script;

import java.util.Map;

public class ScriptObject {
    private final Map<String, ScriptValue> properties;

    public ScriptObject(Map<String, ScriptValue> properties) {
        this.properties = properties;
    }

    public boolean has(String name) {
        return properties.containsKey(name);
    }

    public ScriptValue get(String name) {
        return properties.get(name);
    }
}
