// Stand-in for Minecraft 1.18.2's net.minecraft.network.chat.TextColor.
package net.minecraft.network.chat;

public record TextColor(int value) {
    /** fromRgb: the RGB bits of the value. */
    public static TextColor m_131266_(int rgb) {
        return new TextColor(rgb & 0xFFFFFF);
    }
}
