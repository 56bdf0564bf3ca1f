// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.NbtIo: writes and reads a compound as bytes,
// each tag as its type id and payload, names before named tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class NbtIo {
    private NbtIo() {}

    /** write */
    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
        // Only the payload is written here; Minecraft first writes the root's type id and name.
        writePayload(tag, out);
    }

    /** read */
    public static CompoundTag m_128928_(DataInput in) throws IOException {
        // This stub expects a bare payload; Minecraft first reads and checks the root's type id
        // and name.
        return (CompoundTag) readPayload((byte) 10, in);
    }

    private static void writePayload(Tag tag, DataOutput out) throws IOException {
        if (tag instanceof IntTag t) out.writeInt(t.value());
        else if (tag instanceof FloatTag t) out.writeFloat(t.value());
        else if (tag instanceof DoubleTag t) out.writeDouble(t.value());
        else if (tag instanceof StringTag t) out.writeUTF(t.value());
        else if (tag instanceof ListTag list) {
            out.writeByte(list.isEmpty() ? 0 : list.get(0).m_7060_());
            out.writeInt(list.size());
            for (Tag element : list) writePayload(element, out);
        } else if (tag instanceof CompoundTag compound) {
            for (var entry : compound.tags.entrySet()) {
                out.writeByte(entry.getValue().m_7060_());
                out.writeUTF(entry.getKey());
                writePayload(entry.getValue(), out);
            }
            out.writeByte(0);
        }
    }

    private static Tag readPayload(byte type, DataInput in) throws IOException {
        switch (type) {
            case 3: return new IntTag(in.readInt());
            case 5: return new FloatTag(in.readFloat());
            case 6: return new DoubleTag(in.readDouble());
            case 8: return new StringTag(in.readUTF());
            case 9: {
                byte elementType = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(readPayload(elementType, in));
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.m_128365_(key, readPayload(t, in));
                }
                return compound;
            }
            // Minecraft also reads byte, short, long and array tags, which fail here.
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
