/*
 * ensureMutable only checks; each changing method of a subclass must call it first.
 */
package app.ads;

import java.util.AbstractList;

// A list that can be frozen: once isMutable is false, every change fails.
public abstract class ProtoAbstractList<E> extends AbstractList<E> {
	public boolean isMutable = true;

	public final void ensureMutable() {
		if (!isMutable) {
			throw new UnsupportedOperationException();
		}
	}
}
