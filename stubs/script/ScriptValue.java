// Stand-in for the ad SDK's script interpreter: a value with its string form.
package script;

public class ScriptValue {
    public static final ScriptValue TRUE = new ScriptValue("true");
    public static final ScriptValue FALSE = new ScriptValue("false");

    private final String text;

    public ScriptValue(String text) {
        this.text = text;
    }

    public String stringValue() {
        return text;
    }
}
