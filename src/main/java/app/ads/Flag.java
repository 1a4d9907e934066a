/*
 * Names a flag and gives the value used when none is stored.
 */
package app.ads;

// 이름과 기본값을 가진 플래그
public final class Flag<T> {
	public final String name;
	public final T defaultValue;

	public Flag(String name, T defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}
}
