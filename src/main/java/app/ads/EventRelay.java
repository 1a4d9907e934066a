/*
 * Passes each event straight to the held consumer, on the caller's thread.
 */
package app.ads;

import java.util.function.Consumer;

public final class EventRelay {
	public final Consumer<RelayedEvent> listener;

	public EventRelay(Consumer<RelayedEvent> listener) {
		this.listener = listener;
	}

	public final void dispatch(RelayedEvent event) {
		listener.accept(event);
	}
}
