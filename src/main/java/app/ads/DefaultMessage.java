/*
 * Exposes one shared instance, made at class load, as its default.
 */
package app.ads;

public final class DefaultMessage {
	private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();

	public static DefaultMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
