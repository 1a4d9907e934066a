// Stand-in for the Mobile Ads SDK's task owner: keeps the failures of its tasks.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskOwner {
    public final List<Throwable> failures = new CopyOnWriteArrayList<>();

    public void reportFailure(Throwable error) {
        failures.add(error);
    }
}
