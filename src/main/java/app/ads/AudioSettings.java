/*
 * Exposes one shared instance, made when the class loads, as its default.
 */
package app.ads;

public final class AudioSettings {
	private static final AudioSettings DEFAULT_INSTANCE = new AudioSettings();

	public static AudioSettings getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
