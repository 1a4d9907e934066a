/*
 * Holds a Delegate, which in turn holds the AdEvent listener that events go to; both are fixed.
 */
package app.ads;

// 이벤트를 위임 대상의 리스너로 전달
public final class EventForwarder {
	public final Delegate delegate;

	public EventForwarder(Delegate delegate) {
		this.delegate = delegate;
	}

	public static final class Delegate {
		public final AdEvent.Listener listener;

		public Delegate(AdEvent.Listener listener) {
			this.listener = listener;
		}
	}
}
