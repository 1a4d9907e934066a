/*
 * Event callback that holds its target only weakly and forwards events to a delegate for as long
 * as the target is alive.
 */
package app.ads;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCallback <T> implements Callback<Object> {
	public final CallbackRegistry registry;
	public final WeakReference<T> targetRef;
	public final String key;
	public final Callback<T> delegate;

	public WeakCallback(CallbackRegistry registry, WeakReference targetRef, String key, Callback delegate) {
		this.registry = registry;
		this.targetRef = targetRef;
		this.key = key;
		this.delegate = delegate;
	}

	@Override
	public final void onEvent(Object obj, Map<String, String> map) {
		T t = this.targetRef.get();
		// Once the target has been collected, this callback removes itself from the registry under
		// its key and the event is dropped.
		if (t == null) {
			this.registry.remove(this.key, this);
		} else {
			// The delegate receives the live target in place of the incoming obj, which is
			// ignored.
			this.delegate.onEvent(t, map);
		}
	}
}
