// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.TalentPanRegion:
// the pan region of the screen's tree.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.pan;

import iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.TalentDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

public class TalentPanRegion extends AbstractPanRegion<TalentsElementContainerScreen> {
    public TalentPanRegion(TalentDialog dialog, TalentsElementContainerScreen screen) {
        super(screen, () -> screen.getSkillTree().labels());
    }
}
