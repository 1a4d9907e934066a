// Stand-in for the ad SDK's constructor marker: a type that only tells constructors apart.
package marker;

public final class ConstructorMarker {
	private ConstructorMarker() {
	}
}
