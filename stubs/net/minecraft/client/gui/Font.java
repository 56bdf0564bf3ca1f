// Stand-in for Minecraft 1.18.2's net.minecraft.client.gui.Font. Nothing is drawn: every string is
// recorded, in drawing order, and each character is 6 pixels wide.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Font {
    public static final int CHAR_WIDTH = 6;

    /** lineHeight */
    public final int f_92710_ = 9;
    /** What was drawn since the host last cleared it. */
    public final List<Drawn> drawn = new ArrayList<>();

    /** A string as drawn, at its position. */
    public record Drawn(String text, float x, float y) {}

    /** width(String) */
    public int m_92895_(String text) {
        return text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** width(FormattedText) */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    /** plainSubstrByWidth */
    public String m_92834_(String text, int maxWidth) {
        int chars = Math.max(0, maxWidth / CHAR_WIDTH);
        return text.codePointCount(0, text.length()) <= chars ? text
                : text.substring(0, text.offsetByCodePoints(0, chars));
    }

    /** draw(String) */
    public int m_92883_(PoseStack poseStack, String text, float x, float y, int colour) {
        drawn.add(new Drawn(text, x, y));
        return (int) x + m_92895_(text);
    }

    /** draw(Component) */
    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int colour) {
        return m_92883_(poseStack, text.getString(), x, y, colour);
    }

    /** drawShadow(Component) */
    public int m_92763_(PoseStack poseStack, Component text, float x, float y, int colour) {
        return m_92889_(poseStack, text, x, y, colour);
    }
}
