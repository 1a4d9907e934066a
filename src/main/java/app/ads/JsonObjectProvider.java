/*
 * Provider that hands out the JSONObject held in the first slot of a shared pair.
 */
package app.ads;

import java.util.Objects;

import org.json.JSONObject;

public final class JsonObjectProvider implements Provider {
	public final holder.ObjectPair wrapper;

	@Override
	public final Object get() {
		// The slot is read on every call; a non-JSONObject throws ClassCastException and null
		// throws NullPointerException with the message below.
		JSONObject json = (JSONObject) wrapper.first;
		Objects.requireNonNull(json,
		                       "Cannot return null from a non-@Nullable @Provides method");
		return json;
	}

	public JsonObjectProvider(holder.ObjectPair wrapper) {
		this.wrapper = wrapper;
	}
}
