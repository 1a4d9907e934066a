/*
 * Starts the held thread; Thread.start throws if the thread was already started.
 */
package app.ads;

public final class ThreadStartTask implements Runnable {
	public final Thread thread;

	public ThreadStartTask(Thread thread) {
		this.thread = thread;
	}

	@Override
	public final void run() {
		thread.start();
	}
}
