// Stand-in for the Realtime Database client's utilities: URL parsing and the internal check.
package dbutil;

import com.google.firebase.database.DatabaseException;
import dbcore.DbPath;
import dbcore.RepoInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public final class DbUtilities {
    private DbUtilities() {
    }

    /** Splits a database URL into its database (the host) and the path in it. */
    public static ParsedDbUrl parseUrl(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        if (uri.getHost() == null) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        return new ParsedDbUrl(new RepoInfo(uri.getHost().toLowerCase(Locale.ROOT)), new DbPath(path));
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("check failed: " + message);
        }
    }
}
