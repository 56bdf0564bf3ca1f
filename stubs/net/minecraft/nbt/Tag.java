// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.Tag: a value in an NBT tree, known by its type id.
package net.minecraft.nbt;

public interface Tag {
    /** The type id: 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound. */
    byte m_7060_();
}
