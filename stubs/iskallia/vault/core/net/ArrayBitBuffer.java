// Stand-in for Vault Hunters' iskallia.vault.core.net.ArrayBitBuffer: a bit stream over a long
// array, written and read at a bit position.
package iskallia.vault.core.net;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ArrayBitBuffer {
    private long[] words;
    private int position;

    private ArrayBitBuffer(long[] words, int position) {
        this.words = words;
        this.position = position;
    }

    public static ArrayBitBuffer empty() {
        return new ArrayBitBuffer(new long[0], 0);
    }

    public static ArrayBitBuffer backing(long[] words, int position) {
        return new ArrayBitBuffer(words, position);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The words written so far. */
    public long[] toLongArray() {
        return Arrays.copyOf(words, (position + 63) / 64);
    }

    public void writeBits(long value, int bits) {
        for (int i = 0; i < bits; i++, position++) {
            if (position / 64 >= words.length) {
                words = Arrays.copyOf(words, words.length + 1);
            }
            if ((value >>> i & 1L) != 0) {
                words[position / 64] |= 1L << (position % 64);
            } else {
                words[position / 64] &= ~(1L << (position % 64));
            }
        }
    }

    public long readBits(int bits) {
        long value = 0;
        for (int i = 0; i < bits; i++, position++) {
            if (position / 64 >= words.length) {
                throw new IndexOutOfBoundsException("Read past the end of the bit buffer");
            }
            value |= (words[position / 64] >>> (position % 64) & 1L) << i;
        }
        return value;
    }

    public void writeInt(int value) {
        writeBits(value, 32);
    }

    public int readInt() {
        return (int) readBits(32);
    }

    public void writeFloat(float value) {
        writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        for (byte b : bytes) {
            writeBits(b, 8);
        }
    }

    public String readString() {
        byte[] bytes = new byte[readInt()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) readBits(8);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
