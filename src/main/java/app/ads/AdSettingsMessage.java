/*
 * Protobuf-lite message holding an AudioSettings and a ReportDetails, with one registered default
 * instance that serves as the prototype for builders, parsing and the operation dispatch in
 * dynamicMethod. The private fields are assigned only through the static setters, which reject
 * null. The getters fall back to each type's default instance, so callers never receive null.
 */
package app.ads;

import java.util.Objects;

// 스키마 메시지: AudioSettings settings, ReportDetails details
public final class AdSettingsMessage extends ProtoLiteBase<AdSettingsMessage, MessageBuilder> implements MessageOrBuilder {
	private static final AdSettingsMessage DEFAULT_INSTANCE;
	private AudioSettings settings;
	private ReportDetails details;
	static {
		DEFAULT_INSTANCE = new AdSettingsMessage();
		// Registers the prototype under this class before any builder or parse call uses it.
		AdSettingsMessage.registerDefaultInstance(AdSettingsMessage.class, DEFAULT_INSTANCE);
	}

	public static void setSettingsInternal(AdSettingsMessage message, AudioSettings value) {
		Objects.requireNonNull(value);
		message.settings = value;
	}

	public static MessageBuilder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static void setDetailsInternal(AdSettingsMessage message, ReportDetails value) {
		Objects.requireNonNull(value);
		message.details = value;
	}

	public static AdSettingsMessage parseFrom(MessageReader mr, ExtensionRegistry er) {
		// Parsing starts from the shared default instance as its prototype.
		return ProtoLiteBase.parsePartialFrom(DEFAULT_INSTANCE, mr, er);
	}

	public final ReportDetails getDetails() {
		ReportDetails message = details;
		return message == null ? ReportDetails.getDefaultInstance() : message;
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke, Object aResult, Object bResult) {
		// Operation codes start at 1, so methodToInvoke 4 lands on case 3 and returns a fresh
		// empty message; codes outside 1 to 6 return null.
		switch (methodToInvoke - 1) {
			case 0:
				return Byte.valueOf((byte) 1);
			case 1:
				return null;
			case 2:
				Object[] objects = {
						"",
						""};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
			case 3:
				return new AdSettingsMessage();
			case 4:
				return new MessageBuilder(null);
			case 5:
				return DEFAULT_INSTANCE;
		}

		return null;
	}

	public final AudioSettings getSettings() {
		AudioSettings message = settings;
		if (message == null) {
			message = AudioSettings.getDefaultInstance();
		}
		return message;
	}

	public static AdSettingsMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
