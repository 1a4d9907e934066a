// Stand-in for the Realtime Database client's path: the keys from the root to a location.
package dbcore;

import java.util.ArrayList;
import java.util.List;

public final class DbPath {
    public static final DbPath EMPTY = new DbPath("");

    final List<String> keys = new ArrayList<>();

    public DbPath(String path) {
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public DbPath child(DbPath child) {
        DbPath path = new DbPath("");
        path.keys.addAll(keys);
        path.keys.addAll(child.keys);
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DbPath && keys.equals(((DbPath) other).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
