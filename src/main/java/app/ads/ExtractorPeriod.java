/*
 * Keeps sample queues keyed by int id in a SparseArray.
 */
package app.ads;

import android.util.SparseArray;

public final class ExtractorPeriod {
	public final SparseArray<SampleQueue> sampleQueues = new SparseArray<>();
}
