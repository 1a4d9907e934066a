/*
 * Holds flag definitions; FlagStore returns METADATA_EVENTS_ENABLED as true until a value is
 * stored under its name.
 */
package app.ads;

public final class AdFlags {
	public static final Flag<Boolean> METADATA_EVENTS_ENABLED = new Flag<>("metadata_events_enabled", Boolean.TRUE);

	private AdFlags() {
	}
}
