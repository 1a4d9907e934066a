/*
 * Base of lite messages: default instances are registered per class, and parsing starts from one.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Base of the lite messages. dynamicMethod answers requests by number (the code's switch takes
// the number less one): 1 is-initialized, 2 set initialized, 3 message info, 4 new instance,
// 5 new builder, 6 default instance.
public abstract class ProtoLiteBase<M extends ProtoLiteBase<M, B>, B extends MessageBuilderBase> {
	public static final int NEW_MUTABLE_INSTANCE = 4;
	public static final int NEW_BUILDER = 5;
	private static final Map<Class<?>, ProtoLiteBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

	public static <T extends ProtoLiteBase<T, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
		// A second registration for a class replaces the first; a null instance throws, as
		// ConcurrentHashMap rejects nulls.
		defaultInstances.put(type, defaultInstance);
	}

	// The message info of these messages names no field, so every field read is skipped.
	public static <T extends ProtoLiteBase<T, ?>> T parsePartialFrom(T defaultInstance, MessageReader reader, ExtensionRegistry registry) {
		T message = (T) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
		// Reads until readTag returns 0 at the end. Malformed or truncated input throws
		// IllegalArgumentException from the reader, so a message is returned only for fully read
		// input.
		for (int tag = reader.readTag(); tag != 0; tag = reader.readTag()) {
			reader.skipField(tag);
		}
		return message;
	}

	public abstract Object dynamicMethod(int methodToInvoke, Object aResult, Object bResult);

	public final B createBuilder() {
		return (B) dynamicMethod(NEW_BUILDER, null, null);
	}
}
