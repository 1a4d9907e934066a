/*
 * One callback type for any event source, with string parameters.
 */
package app.ads;

import java.util.Map;

// Handles an event that a source sends with its parameters.
public interface Callback<T> {
	void onEvent(T source, Map<String, String> params);
}
