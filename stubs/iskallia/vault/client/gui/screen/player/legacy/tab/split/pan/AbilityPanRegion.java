// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.AbilityPanRegion:
// the pan region of the screen's tree.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.pan;

import iskallia.vault.client.gui.screen.player.AbilitiesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.AbilityDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

public class AbilityPanRegion extends AbstractPanRegion<AbilitiesElementContainerScreen> {
    public AbilityPanRegion(AbilityDialog dialog, AbilitiesElementContainerScreen screen) {
        super(screen, () -> screen.getAbilityTree().labels());
    }
}
