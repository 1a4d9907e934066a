// Stand-in for the Realtime Database client's data snapshot: a value read at a path, where a node is
// a Map of its children.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The snapshot of the value at a relative path ("a/b"); its value is null where there is none. */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return new DataSnapshot(node);
    }

    public Object getValue() {
        return value;
    }
}
