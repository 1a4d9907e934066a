// Stand-in for the ad SDK's script interpreter: it evaluates the arguments that script functions are handed.
package script;

public class ScriptInterpreter {

    /** Values handed to functions here are literals, and a literal evaluates to itself. */
    public ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}
