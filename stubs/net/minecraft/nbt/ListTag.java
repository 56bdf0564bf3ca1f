// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte m_7060_() {
        return 9;
    }

    /** getCompound: the element as a compound, or an empty one. */
    public CompoundTag m_128728_(int index) {
        return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** getString: the element as a string, or an empty one. */
    public String m_128778_(int index) {
        return index < size() && get(index) instanceof StringTag tag ? tag.value() : "";
    }
}
