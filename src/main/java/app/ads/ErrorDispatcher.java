/*
 * Holds a listener that is handed exceptions through onError.
 */
package app.ads;

public final class ErrorDispatcher {
	public final Listener listener;

	public ErrorDispatcher(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onError(Exception error);
	}
}
