/*
 * A single-method source of untyped objects.
 */
package app.ads;

// Hands out an object on each call.
public interface Provider {
	Object get();
}
