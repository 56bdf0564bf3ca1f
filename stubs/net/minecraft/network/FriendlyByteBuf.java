// Stand-in for Minecraft 1.18.2's net.minecraft.network.FriendlyByteBuf, backed by a netty ByteBuf:
// var-ints, UTF-8 strings, UUIDs, long arrays, NBT compounds and item stacks on the wire.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.item.ItemStack;

public class FriendlyByteBuf {
    private static final int MAX_STRING_LENGTH = 32767;

    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeFloat(float value) {
        source.writeFloat(value);
    }

    public float readFloat() {
        return source.readFloat();
    }

    public void writeDouble(double value) {
        source.writeDouble(value);
    }

    public double readDouble() {
        return source.readDouble();
    }

    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new IllegalStateException("VarInt too big");
            }
        } while ((b & 128) != 0);
        return value;
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > MAX_STRING_LENGTH * 3) {
            throw new IllegalStateException("String too big (was " + bytes.length + " bytes encoded)");
        }
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** readUtf */
    public String m_130277_() {
        int length = m_130242_();
        if (length < 0 || length > MAX_STRING_LENGTH * 3 || length > source.readableBytes()) {
            throw new IllegalStateException("The received encoded string buffer length is not valid: " + length);
        }
        String value = source.toString(source.readerIndex(), length, StandardCharsets.UTF_8);
        source.readerIndex(source.readerIndex() + length);
        return value;
    }

    /** writeUUID */
    public FriendlyByteBuf m_130077_(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    /** readUUID */
    public UUID m_130259_() {
        return new UUID(source.readLong(), source.readLong());
    }

    /** writeLongArray */
    public FriendlyByteBuf m_130091_(long[] values) {
        m_130130_(values.length);
        for (long value : values) {
            source.writeLong(value);
        }
        return this;
    }

    /** readLongArray */
    public long[] m_178381_() {
        int length = m_130242_();
        if (length < 0 || length > source.readableBytes() / Long.BYTES) {
            throw new IllegalStateException("LongArray with size " + length + " is bigger than allowed");
        }
        long[] values = new long[length];
        for (int i = 0; i < length; i++) {
            values[i] = source.readLong();
        }
        return values;
    }

    /** writeNbt */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        // This stub writes a boolean to mark a tag as present; Minecraft writes a single 0 byte
        // for null and otherwise the named root tag, with no flag.
        writeBoolean(tag != null);
        if (tag != null) {
            try {
                NbtIo.m_128941_(tag, new ByteBufOutputStream(source));
            } catch (IOException e) {
                // Minecraft wraps this failure in netty's EncoderException instead.
                throw new IllegalStateException(e);
            }
        }
        return this;
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        // Minecraft peeks at a byte instead, with 0 meaning null, and caps the tag at 2097152
        // bytes; this stub has no cap.
        if (!readBoolean()) {
            return null;
        }
        try {
            return NbtIo.m_128928_(new ByteBufInputStream(source));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** writeItem */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // Minecraft sends a present flag, the item id, the count and the share tag, not the
        // stack's full save tag.
        return m_130079_(stack.m_41619_() ? null : stack.m_41739_(new CompoundTag()));
    }

    /** readItem */
    public ItemStack m_130267_() {
        CompoundTag tag = m_130260_();
        // Minecraft reads that flag, id, count and tag back to rebuild the stack.
        return tag == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tag);
    }
}
