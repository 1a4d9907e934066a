/*
 * Base of message builders; keeps the message's default instance.
 */
package app.ads;

public abstract class MessageBuilderBase<M, B extends MessageBuilderBase<M, B>> {
	public final M defaultInstance;

	protected MessageBuilderBase(M defaultInstance) {
		this.defaultInstance = defaultInstance;
	}
}
