/*
 * Wraps a listener of any type in a fixed field.
 */
package app.ads;

public final class AdListenerAdapter {
	public final Object listener;

	public AdListenerAdapter(Object listener) {
		this.listener = listener;
	}
}
