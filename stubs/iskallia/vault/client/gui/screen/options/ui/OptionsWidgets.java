// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.options.ui.OptionsWidgets. The
// stand-in host plays no sound.
package iskallia.vault.client.gui.screen.options.ui;

public final class OptionsWidgets {
    private OptionsWidgets() {}

    public static void playClick() {
    }
}
