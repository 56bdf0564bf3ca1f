// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.FloatTag.
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    public byte m_7060_() {
        return 5;
    }
}
