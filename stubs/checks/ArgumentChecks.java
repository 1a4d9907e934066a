// Stand-in for the ad SDK's script interpreter argument checks.
package checks;

import java.util.List;

public final class ArgumentChecks {

    /** A call of name with other than count arguments is an error. */
    public static void expectCount(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s takes %d arguments, got %d", name, count, arguments.size()));
        }
    }
}
