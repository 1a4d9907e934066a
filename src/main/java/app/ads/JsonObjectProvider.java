package app.ads;

import java.util.Objects;

import org.json.JSONObject;

public final class JsonObjectProvider implements Provider {
	public final androidx.appcompat.widget.n_2 wrapper;

	@Override
	public final Object get() {
		JSONObject json = (JSONObject) wrapper.b;
		Objects.requireNonNull(json,
		                       "Cannot return null from a non-@Nullable @Provides method");
		return json;
	}

	public JsonObjectProvider(androidx.appcompat.widget.n_2 wrapper) {
		this.wrapper = wrapper;
	}
}
