// Stand-in for the Realtime Database client's query spec: a path and its query params.
package dbquery;

import dbcore.DbPath;

public final class QuerySpec {
    public final DbPath path;
    public final QueryParams params;

    public QuerySpec(DbPath path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultFor(DbPath path) {
        return new QuerySpec(path, QueryParams.DEFAULT);
    }

    public boolean isDefault() {
        return params == QueryParams.DEFAULT;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QuerySpec && path.equals(((QuerySpec) other).path)
                && params == ((QuerySpec) other).params;
    }

    @Override
    public int hashCode() {
        return 31 * path.hashCode() + params.hashCode();
    }
}
