/*
 * Reads from a byte array through a cursor that each read advances; reads past the end throw.
 */
package app.ads;

import java.nio.charset.Charset;

/**
 * Reads values one after another from a byte array.
 */
public class ByteReader {
    private final byte[] data;
    private int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readLittleEndianUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            // Little-endian: bytes 01 02 00 00 give 1 | 2 << 8 = 513; the long result keeps values
            // above Integer.MAX_VALUE positive.
            value |= (long) readUnsignedByte() << (8 * i);
        }
        return value;
    }

    public String readString(int length, Charset encoding) {
        String text = new String(data, position, length, encoding);
        position += length;
        return text;
    }
}
