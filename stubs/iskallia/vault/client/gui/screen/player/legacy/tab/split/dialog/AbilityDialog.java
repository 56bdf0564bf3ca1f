// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.AbilityDialog:
// the detail panel of the tab's tree (no node is selected in the stand-in host).
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.client.gui.screen.player.AbilitiesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.skill.tree.AbilityTree;

public class AbilityDialog extends AbstractDialog<AbilitiesElementContainerScreen> {
    public AbilityDialog(AbilityTree tree, AbilitiesElementContainerScreen screen) {
        super(screen);
    }
}
