/*
 * Stateless function, shared through INSTANCE, that copies a list of ResultEntry values into a new
 * ArrayList.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

// Drops null entries from the list
public final class NonNullFilter implements Function {
	public static final NonNullFilter INSTANCE;
	static {
		INSTANCE = new NonNullFilter();
	}

	@Override
	public final Object apply(Object obj) {
		// The input list is left untouched and order is kept; a null input throws
		// NullPointerException during iteration.
		ArrayList arrayList = new ArrayList();
		for (ResultEntry entry : (List<ResultEntry>) obj) {
			if (entry != null) {
				arrayList.add(entry);
			}
		}
		return arrayList;
	}
}
