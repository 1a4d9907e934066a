// Stand-in for WorkManager's work spec: the constraints of a unit of work.
package model;

import androidx.work.NetworkType;

public class WorkSpec {
    public final Constraints constraints = new Constraints();

    public static class Constraints {
        /** The network the work needs. */
        public NetworkType a = NetworkType.NOT_REQUIRED;
        /** Requires charging. */
        public boolean b;
        /** Requires battery not low. */
        public boolean d;
        /** Requires storage not low. */
        public boolean e;
    }
}
