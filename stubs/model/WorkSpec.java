// Stand-in for WorkManager's work spec: the constraints of a unit of work.
package model;

import androidx.work.Constraints;

public class WorkSpec {
    public final Constraints constraints = new Constraints();
}
