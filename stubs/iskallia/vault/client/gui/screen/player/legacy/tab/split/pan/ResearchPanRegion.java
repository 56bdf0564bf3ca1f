// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.ResearchPanRegion:
// the pan region of the screen's tree.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.pan;

import iskallia.vault.client.gui.screen.player.ResearchesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.ResearchDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

public class ResearchPanRegion extends AbstractPanRegion<ResearchesElementContainerScreen> {
    public ResearchPanRegion(ResearchDialog dialog, ResearchesElementContainerScreen screen) {
        super(screen, () -> screen.getResearchTree().getResearchesDone());
    }
}
