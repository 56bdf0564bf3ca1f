package hu.sellalix.armory.client.pan;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.compat.ModernSkillMenus;

import iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.TalentDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.TalentPanRegion;

import java.awt.Rectangle;

/**
 * Target-view twin of the Talents tab's pan region: outside modern mode the bounds are taken from the
 * tree layout instead of the base class.
 */
public class ArmoryTalentPanRegion extends TalentPanRegion {

    private final TalentsElementContainerScreen screen;
    private final TalentDialog dialog;

    /**
     * The dialog is kept so getBounds can ask it whether modern mode is active.
     */
    public ArmoryTalentPanRegion(TalentDialog dialog, TalentsElementContainerScreen screen) {
        super(dialog, screen);
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public Rectangle getBounds() {
        // This is the same switch as in the other pan regions, so all tabs pan over the same area
        // outside modern mode.
        return ModernSkillMenus.isModern(dialog) ? super.getBounds() : ArmoryTreeLayout.panBounds(screen);
    }
}
