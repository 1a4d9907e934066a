// Stand-in for the Realtime Database client's reference: the location of a path in a repo.
package dbapi;

import dbcore.DbPath;
import dbcore.DbRepo;

public class DbReference extends DbQuery {
    public DbReference(DbRepo repo, DbPath path) {
        super(repo, path);
    }
}
