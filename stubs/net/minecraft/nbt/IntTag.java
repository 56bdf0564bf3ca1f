// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.IntTag.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public byte m_7060_() {
        return 3;
    }
}
