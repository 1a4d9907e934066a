// Stand-in for the Realtime Database client's parsed URL: the database and the path in it.
package dbutil;

import dbcore.DbPath;
import dbcore.RepoInfo;

public final class ParsedDbUrl {
    public final RepoInfo repoInfo;
    public final DbPath path;

    public ParsedDbUrl(RepoInfo repoInfo, DbPath path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
