// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.DoubleTag.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public byte m_7060_() {
        return 6;
    }
}
