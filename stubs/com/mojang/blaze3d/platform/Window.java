// Stand-in for Minecraft 1.18.2's com.mojang.blaze3d.platform.Window: a window of a pixel size,
// and the GUI scale with the scaled size Minecraft derives from it.
package com.mojang.blaze3d.platform;

public class Window {
    private int width;
    private int height;
    private double guiScale;
    private int guiScaledWidth;
    private int guiScaledHeight;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A new pixel size, as the player resizes the window. */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getWidth */
    public int m_85441_() {
        return width;
    }

    /** getHeight */
    public int m_85442_() {
        return height;
    }

    /** getGuiScale */
    public double m_85449_() {
        return guiScale;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return guiScaledWidth;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return guiScaledHeight;
    }

    /** setGuiScale: the scaled size rounds up, so a partial GUI pixel still counts. */
    public void m_85378_(double scale) {
        this.guiScale = scale;
        int w = (int) (width / scale);
        this.guiScaledWidth = width / scale > w ? w + 1 : w;
        int h = (int) (height / scale);
        this.guiScaledHeight = height / scale > h ? h + 1 : h;
    }

    /** calculateScale: the chosen scale, or the largest that leaves 320x240, when 0 (auto). */
    public int m_85385_(int guiScale, boolean forceUnicode) {
        int scale = 1;
        while (scale != guiScale && scale < width && scale < height
                && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        if (forceUnicode && scale % 2 != 0) {
            scale++;
        }
        return scale;
    }
}
