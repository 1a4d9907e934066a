/*
 * Pairs a value with the Key it is bound under; both are fixed.
 */
package app.ads;

// An object bound under a key.
public final class Binding<T> {
	public final T value;
	public final Key key;

	public Binding(T value, Key key) {
		this.value = value;
		this.key = key;
	}
}
