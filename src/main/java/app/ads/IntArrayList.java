/*
 * Stores ints in a growable primitive array while exposing them through the boxed List methods, so
 * callers can use addInt and getInt without boxing or add and get with Integer objects. Only the
 * first size slots of values hold elements; the rest is spare capacity. Every mutator calls
 * ensureMutable first, so the mutability flag cleared on EMPTY is consulted before any change.
 */
package app.ads;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

// int 값을 기본형 배열에 저장하는 리스트
public final class IntArrayList extends ProtoAbstractList implements RandomAccess, ProtoList, ProtoListMarker {
	public static final IntArrayList EMPTY;
	/**
	 * Backing array; its length is the capacity and may exceed size.
	 */
	public int[] values;
	public int size;
	static {
		EMPTY = new IntArrayList(new int[0], 0);
		EMPTY.isMutable = false;
	}

	public IntArrayList() {
		// Starts with capacity 10 and no elements.
		this(new int[10], 0);
	}

	public IntArrayList(int[] iArr, int i) {
		// The given array becomes the backing store without copying; its first i slots count as
		// elements.
		values = iArr;
		size = i;
	}

	@Override
	public final void add(int i, Object obj) {
		// Unboxing comes before any check, so a null obj throws NullPointerException and a
		// non-Integer throws ClassCastException.
		int intValue = ((Integer) obj).intValue();
		ensureMutable();
		// Valid positions are 0 through size inclusive; size appends.
		if (i >= 0) {
			if (i <= size) {
				if (size < values.length) {
					// With room left, the tail shifts right in place, e.g. inserting at 1 into
					// [5,6,7] moves 6 and 7 to slots 2 and 3.
					System.arraycopy(values, i, values, i + 1, size - i);
				} else {
					// When full, the prefix and the tail are copied into a larger array with a
					// one-slot gap at i, so growth and shift happen in one pass.
					int[] newValues = new int[ArrayUtils.newCapacity(size, 3, 2, 1)];
					System.arraycopy(values, 0, newValues, 0, i);
					System.arraycopy(this.values, i, newValues, i + 1, this.size - i);
					this.values = newValues;
				}
				this.values[i] = intValue;
				this.size++;
				this.modCount++;
				return;
			}
		}
		throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
	}

	@Override
	public final boolean addAll(Collection collection) {
		ensureMutable();
		Objects.requireNonNull(collection);
		if (!(collection instanceof IntArrayList)) {
			return super.addAll(collection);
		}
		IntArrayList intArrayList = (IntArrayList) collection;
		int addedSize = intArrayList.size;
		if (addedSize == 0) {
			return false;
		}
		// Guards against int overflow of the new size, which would otherwise wrap negative.
		if (Integer.MAX_VALUE - this.size >= addedSize) {
			int newSize = this.size + addedSize;
			if (newSize > this.values.length) {
				// Grows to exactly the needed length, e.g. size 8 in capacity 10 plus 5 added
				// gives an array of 13.
				this.values = Arrays.copyOf(this.values, newSize);
			}
			// Copies only the other list's live elements, not its spare capacity.
			System.arraycopy(intArrayList.values, 0, this.values, this.size, intArrayList.size);
			this.size = newSize;
			this.modCount++;
			return true;
		}
		throw new OutOfMemoryError();
	}

	@Override
	public final boolean contains(Object obj) {
		return indexOf(obj) != -1;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof IntArrayList)) {
			return super.equals(obj);
		}
		IntArrayList intArrayList = (IntArrayList) obj;
		// Only live slots are compared, so spare capacity never affects equality.
		if (size != intArrayList.size) {
			return false;
		}
		for (int i = 0; i < this.size; i++) {
			if (values[i] != intArrayList.values[i]) {
				return false;
			}
		}
		return true;
	}

	public final int getInt(int i) {
		ensureIndexInRange(i);
		return values[i];
	}

	@Override
	public final ProtoList mutableCopyWithCapacity(int i) {
		// The requested capacity must be at least size so no element is lost; Arrays.copyOf gives
		// the new list its own array.
		if (i >= this.size) {
			return new IntArrayList(Arrays.copyOf(this.values, i), this.size);
		}
		throw new IllegalArgumentException();
	}

	@Override
	public final Object get(int i) {
		ensureIndexInRange(i);
		return values[i];
	}

	public final void addInt(int value) {
		ensureMutable();
		// When full, grows with the same capacity rule as insertion before appending.
		if (size == values.length) {
			int[] newValues = new int[ArrayUtils.newCapacity(size, 3, 2, 1)];
			System.arraycopy(values, 0, newValues, 0, size);
			this.values = newValues;
		}
		values[size++] = value;
	}

	@Override
	public final int hashCode() {
		// Same 31-multiplier scheme as List.hashCode for Integer elements, e.g. [1,2] gives
		// (1*31+1)*31+2 = 994.
		int i = 1;
		for (int i2 = 0; i2 < size; i2++) {
			i = (i * 31) + values[i2];
		}
		return i;
	}

	public final String outOfBoundsMessage(int i) {
		return "Index:" + i + ", Size:" + size;
	}

	@Override
	public final int indexOf(Object obj) {
		// Null or non-Integer arguments are never found, so contains returns false for them.
		if (!(obj instanceof Integer)) {
			return -1;
		}
		int intValue = ((Integer) obj).intValue();
		for (int i = 0; i < size; i++) {
			if (values[i] == intValue) {
				return i;
			}
		}
		return -1;
	}

	public final void ensureIndexInRange(int i) {
		if (i < 0 || i >= size) {
			throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
		}
	}

	@Override
	public final Object remove(int i) {
		ensureMutable();
		ensureIndexInRange(i);
		int removed = values[i];
		// Removing the last element needs no shift; otherwise the tail moves left, e.g. removing
		// index 0 from [4,5,6] leaves [5,6].
		if (i < size - 1) {
			System.arraycopy(values, i + 1, values, i, (size - i) - 1);
		}
		size--;
		modCount++;
		return Integer.valueOf(removed);
	}

	@Override
	public final void removeRange(int i, int i2) {
		ensureMutable();
		if (i2 >= i) {
			int[] iArr = values;
			// Elements from toIndex onward move down to fromIndex, e.g. range 1 to 3 on
			// [1,2,3,4,5] leaves [1,4,5].
			System.arraycopy(iArr, i2, iArr, i, size - i2);
			size -= i2 - i;
			modCount++;
			return;
		}
		throw new IndexOutOfBoundsException("toIndex < fromIndex");
	}

	@Override
	public final Object set(int i, Object obj) {
		int intValue = ((Integer) obj).intValue();
		ensureMutable();
		ensureIndexInRange(i);
		int previous = values[i];
		values[i] = intValue;
		return Integer.valueOf(previous);
	}

	@Override
	public final boolean add(Object obj) {
		// Appends through addInt and always reports a change, as List.add requires.
		addInt(((Integer) obj).intValue());
		return true;
	}

	@Override
	public final int size() {
		return size;
	}
}
