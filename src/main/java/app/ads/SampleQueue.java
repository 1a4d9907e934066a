/*
 * Holds sample byte arrays in an unsynchronized ArrayList.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

// 샘플 대기열: release 는 남은 샘플을 버린다
public final class SampleQueue {
	public final List<byte[]> samples = new ArrayList<>();

	public final void release() {
		samples.clear();
	}
}
