// Stand-in for the measurement SDK's user property: name, time, value and origin.
package measurement;

public class UserPropertyEntry {
    public final String name;
    public final long timestamp;
    private final Object value;
    public final String origin;

    public UserPropertyEntry(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
