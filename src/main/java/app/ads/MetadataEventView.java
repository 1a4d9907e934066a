/*
 * An event sender that adds no methods of its own.
 */
package app.ads;

public interface MetadataEventView extends EventSender {
}
