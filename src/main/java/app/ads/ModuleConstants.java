/*
 * Holds one shared ConfigProvider, built with argument 0, for reuse.
 */
package app.ads;

public final class ModuleConstants {
	public static final ConfigProvider DEFAULT_FACTORY = new ConfigProvider(0);
}
