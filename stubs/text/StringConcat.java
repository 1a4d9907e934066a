// Stand-in for the ad SDK's string concatenation helper (joins parts into a sized builder).
package text;

public final class StringConcat {
	private StringConcat() {
	}

	public static String concat(int capacity, String first, int second, String third, int fourth) {
		return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
	}
}
