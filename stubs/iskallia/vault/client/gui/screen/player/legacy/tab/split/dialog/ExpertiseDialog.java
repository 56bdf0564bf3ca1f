// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.ExpertiseDialog:
// the detail panel of the tab's tree (no node is selected in the stand-in host).
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.client.gui.screen.player.ExpertisesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.skill.tree.ExpertiseTree;

public class ExpertiseDialog extends AbstractDialog<ExpertisesElementContainerScreen> {
    public ExpertiseDialog(ExpertiseTree tree, ExpertisesElementContainerScreen screen) {
        super(screen);
    }
}
