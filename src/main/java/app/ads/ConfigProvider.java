/*
 * Holds only an int kind, fixed at construction.
 */
package app.ads;

// A module's factory of the given kind.
public final class ConfigProvider {
	public final int kind;

	public ConfigProvider(int kind) {
		this.kind = kind;
	}
}
