// Stand-in for the Realtime Database client's repo: the data of each database is kept in memory, by
// database URL; runs and tests seed it with seed(). No server is reached.
package dbcore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import dbutil.DbUtilities;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbRepo {
    private static final Map<RepoInfo, Object> DATA = new HashMap<>();
    private static final Set<String> UNREADABLE = new HashSet<>();

    public final RepoInfo repoInfo;
    public final DbConfig context;

    public DbRepo(RepoInfo repoInfo, DbConfig context) {
        this.repoInfo = repoInfo;
        this.context = context;
    }

    /** Sets the value at a path of the database at databaseUrl: a Map for a node, null to remove it. */
    public static void seed(String databaseUrl, String path, Object value) {
        RepoInfo info = DbUtilities.parseUrl(databaseUrl).repoInfo;
        synchronized (DATA) {
            DATA.put(info, put(DATA.get(info), new DbPath(path).keys, 0, value));
        }
    }

    /** Refuses reads at exactly this path (their listeners are cancelled), or allows them again. */
    public static void setReadable(String databaseUrl, String path, boolean readable) {
        String key = DbUtilities.parseUrl(databaseUrl).repoInfo.host + new DbPath(path);
        synchronized (DATA) {
            if (readable) {
                UNREADABLE.remove(key);
            } else {
                UNREADABLE.add(key);
            }
        }
    }

    /** Hands the registration the value now at its path, on the main looper. */
    public void addEventRegistration(final DbEventRegistration registration) {
        final String path = registration.spec.path.toString();
        final boolean readable;
        final Object root;
        synchronized (DATA) {
            readable = !UNREADABLE.contains(repoInfo.host + path);
            root = DATA.get(repoInfo);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (readable) {
                    registration.onValue(new DataSnapshot(root).child(path));
                } else {
                    registration.onCancel(DatabaseError.fromException(
                            new DatabaseException("Permission denied: " + path + " may not be read.")));
                }
            }
        });
    }

    /** A copy of node with value set at keys[index..]; maps are copied, so a given snapshot never changes. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> keys, int index, Object value) {
        if (index == keys.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map
                ? new HashMap<>((Map<String, Object>) node) : new HashMap<String, Object>();
        Object child = put(map.get(keys.get(index)), keys, index + 1, value);
        if (child == null) {
            map.remove(keys.get(index));
        } else {
            map.put(keys.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }
}
