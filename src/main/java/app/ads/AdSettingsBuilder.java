/*
 * Builder for DefaultMessage, seeded from its default instance; the marker constructor only
 * delegates to the no-argument one.
 */
package app.ads;

public final class AdSettingsBuilder extends MessageBuilderBase<DefaultMessage, AdSettingsBuilder> {
	public AdSettingsBuilder(marker.ConstructorMarker tag) {
		this();
	}

	public AdSettingsBuilder() {
		super(DefaultMessage.getDefaultInstance());
	}
}
