// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.ResearchDialog:
// the detail panel of the tab's tree (no node is selected in the stand-in host).
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import iskallia.vault.client.gui.screen.player.ResearchesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.research.ResearchTree;

public class ResearchDialog extends AbstractDialog<ResearchesElementContainerScreen> {
    public ResearchDialog(ResearchTree tree, ResearchesElementContainerScreen screen) {
        super(screen);
    }
}
