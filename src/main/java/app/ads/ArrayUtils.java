/*
 * Integer arithmetic for array growth.
 */
package app.ads;

public final class ArrayUtils {
	private ArrayUtils() {
	}

	// The grown capacity: length * multiplier / divisor + extra.
	public static int newCapacity(int length, int multiplier, int divisor, int extra) {
		// Example: 10, 3, 2, 1 gives 30 / 2 + 1 = 16; the int product wraps once it passes
		// Integer.MAX_VALUE.
		return length * multiplier / divisor + extra;
	}
}
