// Stand-in for Vault Hunters' iskallia.vault.client.gui.style.GuiStyleTextures: the active GUI style.
// No style pack is loaded in the stand-in host, so the active style has no palette.
package iskallia.vault.client.gui.style;

public final class GuiStyleTextures {
    private static final GuiStyleTextures ACTIVE = new GuiStyleTextures();

    private GuiStyleTextures() {}

    public static GuiStyleTextures activeStyle() {
        return ACTIVE;
    }

    public GuiStylePalette getPalette() {
        return null;
    }
}
