// Stand-in for the Realtime Database client's validation: a path may not hold '.', '#', '$', '[' or ']'.
package dbutil;

import com.google.firebase.database.DatabaseException;

import java.util.regex.Pattern;

public final class DbValidation {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    private DbValidation() {
    }

    public static void validatePath(String path) {
        if (INVALID_PATH.matcher(path).find()) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** As validatePath, but the root may also name the ".info" node. */
    public static void validateRootPath(String path) {
        validatePath(path.startsWith(".info") ? path.substring(".info".length()) : path);
    }
}
