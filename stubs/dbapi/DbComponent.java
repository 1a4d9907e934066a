// Stand-in for the Realtime Database client's app component: one database instance per database.
package dbapi;

import com.google.firebase.database.FirebaseDatabase;

import dbcore.DbConfig;
import dbcore.RepoInfo;

import java.util.HashMap;
import java.util.Map;

public class DbComponent {
    private final Map<RepoInfo, FirebaseDatabase> instances = new HashMap<>();

    public synchronized FirebaseDatabase get(RepoInfo repoInfo) {
        FirebaseDatabase instance = instances.get(repoInfo);
        if (instance == null) {
            instance = new FirebaseDatabase(repoInfo, new DbConfig());
            instances.put(repoInfo, instance);
        }
        return instance;
    }
}
