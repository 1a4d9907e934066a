/*
 * Narrows get to return T instead of Object.
 */
package app.ads;

// A provider of a known type that another provider reads.
public interface ProviderInput<T> extends Provider {
	@Override
	T get();
}
