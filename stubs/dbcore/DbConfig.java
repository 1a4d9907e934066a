// Stand-in for the Realtime Database client's config: the run loop its repo works on.
package dbcore;

import dbutil.RunLoop;

public class DbConfig {
    public final RunLoop runLoop = new RunLoop();
}
