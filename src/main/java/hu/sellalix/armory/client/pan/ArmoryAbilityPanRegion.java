/*
 * Wraps the Abilities pan region for the target view and keeps the dialog and screen so that each
 * bounds query and mouse hook can check ModernSkillMenus.isModern(dialog) when it is called. The
 * base class still does the work; this class only swaps the bounds or cancels binding afterwards.
 */
package hu.sellalix.armory.client.pan;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.compat.ModernSkillMenus;

import iskallia.vault.client.gui.screen.player.AbilitiesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.AbilityDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.AbilityPanRegion;

import java.awt.Rectangle;

/**
 * Target-view twin of the Abilities tab's pan region: overrides bounds outside modern mode and, in modern
 * mode, stops ability binding after the mouse hooks.
 */
public class ArmoryAbilityPanRegion extends AbilityPanRegion {

    private final AbilitiesElementContainerScreen screen;
    private final AbilityDialog dialog;

    public ArmoryAbilityPanRegion(AbilityDialog dialog, AbilitiesElementContainerScreen screen) {
        super(dialog, screen);
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public Rectangle getBounds() {
        // The mode is checked on every call, so a mode change takes effect without rebuilding the
        // region.
        return ModernSkillMenus.isModern(dialog) ? super.getBounds() : ArmoryTreeLayout.panBounds(screen);
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        // The parent handles the event first. stopBinding then runs whether or not the event was
        // handled.
        super.m_94757_(mouseX, mouseY);
        stopBinding();
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The parent's result is kept and returned unchanged after the binding is stopped.
        boolean handled = super.m_6375_(mouseX, mouseY, button);
        stopBinding();
        return handled;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        boolean handled = super.m_6348_(mouseX, mouseY, button);
        stopBinding();
        return handled;
    }

    private void stopBinding() {
        // Outside modern mode this does nothing.
        if (ModernSkillMenus.isModern(dialog)) {
            ModernSkillMenus.stopAbilityBinding();
        }
    }
}
