// Stand-in for the ad SDK's script interpreter: a name in a script, such as a called function's.
package script;

public class ScriptIdentifier extends ScriptValue {
    public final String name;

    public ScriptIdentifier(String name) {
        super(name);
        this.name = name;
    }
}
