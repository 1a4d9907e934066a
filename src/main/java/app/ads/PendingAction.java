/*
 * Runs the held Runnable directly on the calling thread through RemoteActionRunner.runLocally.
 */
package app.ads;

// 원격에서 실행하지 못하면 data 를 로컬에서 실행하는 작업
public final class PendingAction implements Runnable {
	public final Runnable data;

	public PendingAction(Runnable data) {
		this.data = data;
	}

	@Override
	public final void run() {
		RemoteActionRunner.runLocally(data);
	}
}
