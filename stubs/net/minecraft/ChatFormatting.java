// Stand-in for Minecraft 1.18.2's net.minecraft.ChatFormatting: the formats the mod uses, with
// Minecraft's colour values.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY(0x555555),
    GRAY(0xAAAAAA),
    WHITE(0xFFFFFF),
    GREEN(0x55FF55),
    AQUA(0x55FFFF),
    RED(0xFF5555),
    GOLD(0xFFAA00);

    private final int colour;

    ChatFormatting(int colour) {
        this.colour = colour;
    }

    /** getColor */
    public Integer m_126665_() {
        return colour;
    }
}
