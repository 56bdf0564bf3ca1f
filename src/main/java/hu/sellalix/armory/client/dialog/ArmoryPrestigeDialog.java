/*
 * Shows a prestige power's details without letting anything change. Clicks are ignored, no upgrade
 * message is sent, unspent points always read as zero, and the learn and regret buttons are turned
 * off after every base update.
 */
package hu.sellalix.armory.client.dialog;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;

import iskallia.vault.client.gui.screen.player.PrestigePowersElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.PrestigePowersDialog;
import iskallia.vault.skill.tree.PrestigeTree;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;

/**
 * Read-only prestige-power detail dialog.
 */
public class ArmoryPrestigeDialog extends PrestigePowersDialog {

    public ArmoryPrestigeDialog(PrestigeTree tree, PrestigePowersElementContainerScreen screen) {
        super(tree, screen);
    }

    protected int getUnspentSkillPoints() {
        return 0;
    }

    protected void sendUpgradeMessage() {
        // no server round-trip
    }

    /**
     * Returns false without calling the base handler, so no click reaches the dialog's buttons.
     */
    public boolean mouseClicked(double x, double y, int button) {
        return false;
    }

    @Override
    public void update() {
        super.update();
        if (this.learnButton != null) {
            this.learnButton.f_93623_ = false;
        }
        if (this.regretButton != null) {
            this.regretButton.f_93623_ = false;
        }
    }

    /**
     * The given rectangle is ignored; the bounds come from ArmoryTreeLayout for the screen that is
     * currently open.
     */
    @Override
    public void setBounds(Rectangle bounds) {
        super.setBounds(
                ArmoryTreeLayout.dialogBounds(
                        Minecraft.m_91087_().f_91080_));
    }
}
