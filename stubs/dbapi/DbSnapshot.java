// Stand-in for the Realtime Database client's data snapshot: a value read at a path, where a node is
// a Map of its children.
package dbapi;

import java.util.Map;

public class DbSnapshot {
    private final Object value;

    public DbSnapshot(Object value) {
        this.value = value;
    }

    /** The snapshot of the value at a relative path ("a/b"); its value is null where there is none. */
    public DbSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return new DbSnapshot(node);
    }

    public Object getValue() {
        return value;
    }
}
