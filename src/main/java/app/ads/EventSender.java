/*
 * Sends a named event with a map of parameters.
 */
package app.ads;

import java.util.Map;

public interface EventSender {
	void sendEvent(String name, Map<String, ?> params);
}
