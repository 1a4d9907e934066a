/*
 * Maps one untyped object to another.
 */
package app.ads;

public interface Function {
	Object apply(Object input);
}
