/*
 * Holds one shared Key and one shared AdExecutor, made when the class loads.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ObjectKeys {
	public static final Key key = new Key();
	public static final Executor EXECUTOR = new AdExecutor();

	private ObjectKeys() {
	}
}
