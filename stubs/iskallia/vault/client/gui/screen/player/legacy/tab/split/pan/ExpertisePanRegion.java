// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.ExpertisePanRegion:
// the pan region of the screen's tree.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.pan;

import iskallia.vault.client.gui.screen.player.ExpertisesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.ExpertiseDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

public class ExpertisePanRegion extends AbstractPanRegion<ExpertisesElementContainerScreen> {
    public ExpertisePanRegion(ExpertiseDialog dialog, ExpertisesElementContainerScreen screen) {
        super(screen, () -> screen.getSkillTree().labels());
    }
}
