// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.PrestigePowersDialog:
// the detail panel of the tab's tree (no node is selected in the stand-in host).
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.client.gui.screen.player.PrestigePowersElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.skill.tree.PrestigeTree;

public class PrestigePowersDialog extends AbstractDialog<PrestigePowersElementContainerScreen> {
    public PrestigePowersDialog(PrestigeTree tree, PrestigePowersElementContainerScreen screen) {
        super(screen);
    }
}
