// Stand-in for the SDK's registry, which also serves as the script interpreter its functions get.
package trackers;

import script.ScriptValue;

public class TrackerRegistry {

    /** Values handed to functions here are literals, and a literal evaluates to itself. */
    public ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}
