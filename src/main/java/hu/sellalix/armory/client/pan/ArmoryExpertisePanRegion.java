/*
 * Expertise counterpart of the target-view pan region. Outside modern mode its bounds come from
 * ArmoryTreeLayout.panBounds for the owning screen; in modern mode the base ExpertisePanRegion
 * bounds are used unchanged.
 */
package hu.sellalix.armory.client.pan;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.compat.ModernSkillMenus;

import iskallia.vault.client.gui.screen.player.ExpertisesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.ExpertiseDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.ExpertisePanRegion;

import java.awt.Rectangle;

public class ArmoryExpertisePanRegion extends ExpertisePanRegion {

    private final ExpertisesElementContainerScreen screen;
    private final ExpertiseDialog dialog;

    public ArmoryExpertisePanRegion(ExpertiseDialog dialog, ExpertisesElementContainerScreen screen) {
        super(dialog, screen);
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public Rectangle getBounds() {
        // The mode is read from the dialog on each call rather than cached, so the bounds follow
        // the dialog's current mode.
        return ModernSkillMenus.isModern(dialog) ? super.getBounds() : ArmoryTreeLayout.panBounds(screen);
    }
}
