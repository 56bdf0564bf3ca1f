// Stand-in for Vault Hunters' iskallia.vault.client.gui.style.GuiStylePalette: a GUI style's colours.
package iskallia.vault.client.gui.style;

public record GuiStylePalette(int panel, int slot, int lightEdge, int shadow, int slotShadow, int outline) {
    public static GuiStylePalette of(int panel, int slot, int lightEdge, int shadow, int slotShadow, int outline) {
        return new GuiStylePalette(panel, slot, lightEdge, shadow, slotShadow, outline);
    }

    /** The colour, or black or white when it is as light or dark as the panel. */
    public int readableOnPanel(int rgb) {
        boolean lightText = luminance(rgb) > 127;
        boolean lightPanel = luminance(panel) > 127;
        return lightText != lightPanel ? rgb : lightPanel ? 0x000000 : 0xFFFFFF;
    }

    private static int luminance(int rgb) {
        return ((rgb >> 16 & 0xFF) * 299 + (rgb >> 8 & 0xFF) * 587 + (rgb & 0xFF) * 114) / 1000;
    }
}
