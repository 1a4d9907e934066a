// Stand-in for the ad SDK's script interpreter: a function value, given by the script's host.
package script;

import java.util.List;

public abstract class ScriptFunction extends ScriptValue {

    public ScriptFunction(String name) {
        super(name);
    }

    public abstract ScriptValue invoke(ScriptInterpreter interpreter, List arguments);
}
