// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.TalentDialog:
// the detail panel of the tab's tree (no node is selected in the stand-in host).
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.skill.tree.TalentTree;

public class TalentDialog extends AbstractDialog<TalentsElementContainerScreen> {
    public TalentDialog(TalentTree tree, TalentsElementContainerScreen screen) {
        super(screen);
    }
}
