/*
 * Walks the buffer with one position: readTag reads a varint tag (field number, then three
 * wire-type bits), and skipField jumps over that field's value.
 */
package app.ads;

// Reads protobuf wire format from a byte array: tags, and the fields it skips.
public final class MessageReader {
	private final byte[] buffer;
	private int position;

	public MessageReader(byte[] buffer) {
		this.buffer = buffer;
	}

	// The next field's tag, or 0 at the end of the input.
	public int readTag() {
		if (position == buffer.length) {
			return 0;
		}
		int tag = (int) readVarint();
		if (tag >>> 3 == 0) {
			throw new IllegalArgumentException("invalid tag " + tag);
		}
		return tag;
	}

	public void skipField(int tag) {
		switch (tag & 7) {
			case 0:
				readVarint();
				break;
			case 1:
				skip(8);
				break;
			case 2:
				// Length-delimited: for example tag 18 is field 2, type 2, and its length varint
				// gives the bytes skipped; a negative length fails in skip.
				skip((int) readVarint());
				break;
			case 5:
				skip(4);
				break;
			default:
				throw new IllegalArgumentException("unsupported wire type " + (tag & 7));
		}
	}

	private long readVarint() {
		long value = 0;
		for (int shift = 0; shift < 64; shift += 7) {
			skip(1);
			byte b = buffer[position - 1];
			// Seven bits per byte, low first: bytes 85 03 give 5 | 3 << 7 = 389. After ten bytes
			// that all have the high bit set, it throws.
			value |= (long) (b & 0x7f) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
		throw new IllegalArgumentException("malformed varint");
	}

	private void skip(int count) {
		if (count < 0 || count > buffer.length - position) {
			throw new IllegalArgumentException("truncated message");
		}
		position += count;
	}
}
