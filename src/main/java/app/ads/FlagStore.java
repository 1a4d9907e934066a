/*
 * One shared concurrent map of flag values by flag name.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 플래그 값 저장소: 저장된 값이 없으면 기본값
public final class FlagStore {
	public static final FlagStore INSTANCE = new FlagStore();
	public final Map<String, Object> values = new ConcurrentHashMap<>();
	public final Reader reader = new Reader();

	public final class Reader {
		@SuppressWarnings("unchecked")
		public <T> T get(Flag<T> flag) {
			Object value = values.get(flag.name);
			// The cast is unchecked, so a stored value of the wrong type fails only where the
			// caller uses it.
			return value == null ? flag.defaultValue : (T) value;
		}
	}
}
