/*
 * A raw List that can copy itself with a given capacity.
 */
package app.ads;

import java.util.List;

public interface ProtoList extends List {
	ProtoList mutableCopyWithCapacity(int capacity);
}
