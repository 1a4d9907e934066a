/*
 * Hands tasks to a cached thread pool, which reuses idle threads or starts new ones; tasks run in
 * no set order.
 */
package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// 광고 작업을 백그라운드 스레드에서 실행
public final class AdExecutor implements Executor {
	private final ExecutorService pool = Executors.newCachedThreadPool();

	@Override
	public final void execute(Runnable runnable) {
		pool.execute(runnable);
	}
}
