/*
 * An immutable triple of a default instance, an info string and an object array; the array is kept
 * as passed.
 */
package app.ads;

// A message's schema: its default instance, the encoded field info and the objects it names.
public final class RawMessageInfo {
	public final Object defaultInstance;
	public final String info;
	public final Object[] objects;

	public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
		this.defaultInstance = defaultInstance;
		this.info = info;
		this.objects = objects;
	}
}
