package app.ads;

import java.util.concurrent.Executor;

public final class ObjectKeys {
	public static final Executor EXECUTOR = new AdExecutor();

	private ObjectKeys() {
	}
}
