// Stand-in for the Realtime Database client's query: a path in a repo, with default query params.
package dbapi;

import dbcore.DbPath;
import dbcore.DbRepo;
import dbquery.QueryParams;

public class DbQuery {
    public final DbRepo repo;
    public final DbPath path;
    public final QueryParams params = QueryParams.DEFAULT;

    DbQuery(DbRepo repo, DbPath path) {
        this.repo = repo;
        this.path = path;
    }
}
