/*
 * Keeps lists of callbacks by event name under the registry's lock.
 */
package app.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Callbacks by event name; dispatch hands an event to each callback of its name and tells
// whether the name had any.
public final class CallbackRegistry {
	private final Map<String, List<Callback>> callbacks = new HashMap<>();

	public synchronized void add(String key, Callback callback) {
		// A callback added twice is called twice; remove takes out one copy.
		callbacks.computeIfAbsent(key, k -> new ArrayList<>()).add(callback);
	}

	public synchronized void remove(String key, Callback callback) {
		List<Callback> list = callbacks.get(key);
		if (list != null) {
			list.remove(callback);
		}
	}

	public boolean dispatch(String key, Object source, Map<String, String> params) {
		List<Callback> list;
		synchronized (this) {
			// Copies the list under the lock and calls the callbacks outside it, so a callback may
			// add or remove callbacks without a ConcurrentModificationException or a deadlock.
			list = new ArrayList<>(callbacks.getOrDefault(key, new ArrayList<>()));
		}
		for (Callback callback : list) {
			callback.onEvent(source, params);
		}
		return !list.isEmpty();
	}
}
