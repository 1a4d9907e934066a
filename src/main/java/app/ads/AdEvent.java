/*
 * An event type with no state; its nested Listener receives such events.
 */
package app.ads;

// 광고 이벤트
public final class AdEvent {
	public interface Listener {
		void onEvent(AdEvent event);
	}
}
