// Stand-in for an obfuscated SDK holder class; only the members that app/ads uses.
package androidx.appcompat.widget;

public class n_2 {
	public Object b;

	public n_2() {
	}
}
