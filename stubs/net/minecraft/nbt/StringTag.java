// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    /** valueOf */
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    public byte m_7060_() {
        return 8;
    }
}
