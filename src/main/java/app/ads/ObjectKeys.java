package app.ads;

public final class ObjectKeys {
	public static final Key key = new Key();

	private ObjectKeys() {
	}
}
