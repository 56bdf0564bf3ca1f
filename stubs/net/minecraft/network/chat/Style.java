// Stand-in for Minecraft 1.18.2's net.minecraft.network.chat.Style: an immutable colour and bold flag.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null);

    private final TextColor color;
    private final Boolean bold;

    private Style(TextColor color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    /** withColor */
    public Style m_131148_(TextColor color) {
        return new Style(color, bold);
    }

    /** withColor(rgb) */
    public Style m_178520_(int rgb) {
        return m_131148_(TextColor.m_131266_(rgb));
    }

    /** withBold */
    public Style m_131136_(Boolean bold) {
        return new Style(color, bold);
    }

    /** applyFormat */
    public Style m_131140_(ChatFormatting format) {
        // This stub sets only a colour from any format; Minecraft also applies bold, italic and
        // the other flags, and RESET gives the empty style.
        return m_131148_(TextColor.m_131266_(format.m_126665_()));
    }
}
