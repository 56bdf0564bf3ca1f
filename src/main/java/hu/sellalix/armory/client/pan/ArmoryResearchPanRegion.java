/*
 * Research counterpart of the target-view pan region. It takes its bounds from
 * ArmoryTreeLayout.panBounds(screen) unless ModernSkillMenus reports the dialog as modern, in
 * which case ResearchPanRegion's own bounds apply.
 */
package hu.sellalix.armory.client.pan;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.compat.ModernSkillMenus;

import iskallia.vault.client.gui.screen.player.ResearchesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.ResearchDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.ResearchPanRegion;

import java.awt.Rectangle;

public class ArmoryResearchPanRegion extends ResearchPanRegion {

    private final ResearchesElementContainerScreen screen;
    private final ResearchDialog dialog;

    public ArmoryResearchPanRegion(ResearchDialog dialog, ResearchesElementContainerScreen screen) {
        super(dialog, screen);
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public Rectangle getBounds() {
        // The check runs on every call, so the result follows the dialog's current mode.
        return ModernSkillMenus.isModern(dialog) ? super.getBounds() : ArmoryTreeLayout.panBounds(screen);
    }
}
