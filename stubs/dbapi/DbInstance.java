// Stand-in for the Realtime Database client's database instance: its database, config and repo.
package dbapi;

import dbcore.DbConfig;
import dbcore.DbRepo;
import dbcore.RepoInfo;

public class DbInstance {
    public final RepoInfo repoInfo;
    public final DbConfig config;
    public DbRepo repo;

    DbInstance(RepoInfo repoInfo, DbConfig config) {
        this.repoInfo = repoInfo;
        this.config = config;
    }
}
