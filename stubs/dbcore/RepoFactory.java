// Stand-in for the Realtime Database client's repo factory: makes the repo of a database instance.
package dbcore;

import com.google.firebase.database.FirebaseDatabase;

public final class RepoFactory {
    private RepoFactory() {
    }

    public static DbRepo create(DbConfig config, RepoInfo repoInfo, FirebaseDatabase database) {
        return new DbRepo(repoInfo, config);
    }
}
