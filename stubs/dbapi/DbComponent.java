// Stand-in for the Realtime Database client's app component: one database instance per database.
package dbapi;

import dbcore.DbConfig;
import dbcore.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public class DbComponent {
    private final Map<RepoInfo, DbInstance> instances = new HashMap<>();

    public synchronized DbInstance get(RepoInfo repoInfo) {
        DbInstance instance = instances.get(repoInfo);
        if (instance == null) {
            instance = new DbInstance(repoInfo, new DbConfig());
            instances.put(repoInfo, instance);
        }
        return instance;
    }
}
