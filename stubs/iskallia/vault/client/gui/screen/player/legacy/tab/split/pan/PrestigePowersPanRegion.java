// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.PrestigePowersPanRegion:
// the pan region of the screen's tree.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.pan;

import iskallia.vault.client.gui.screen.player.PrestigePowersElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.PrestigePowersDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

public class PrestigePowersPanRegion extends AbstractPanRegion<PrestigePowersElementContainerScreen> {
    public PrestigePowersPanRegion(PrestigePowersDialog dialog, PrestigePowersElementContainerScreen screen) {
        super(screen, () -> screen.getSkillTree().labels());
    }
}
