/*
 * Builds AdSettingsMessage values, starting from its default instance; the marker argument is
 * ignored.
 */
package app.ads;

public final class MessageBuilder extends MessageBuilderBase<AdSettingsMessage, MessageBuilder> {
	public MessageBuilder(marker.ConstructorMarker tag) {
		super(AdSettingsMessage.getDefaultInstance());
	}
}
