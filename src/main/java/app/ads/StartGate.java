/*
 * None of these methods synchronizes on lock; fail marks the gate closed and keeps the error, and
 * prepareStart only sets started.
 */
package app.ads;

// pendingCount 번 실행된 뒤 스레드를 시작하는 관문; 실패하면 닫힌다
public final class StartGate {
	public final Object lock = new Object();
	public boolean closed;
	public int pendingCount;
	public boolean started;
	public Throwable failure;

	public StartGate(int pendingCount) {
		this.pendingCount = pendingCount;
	}

	public final void prepareStart() {
		started = true;
	}

	public final void fail(Throwable error) {
		closed = true;
		failure = error;
	}
}
