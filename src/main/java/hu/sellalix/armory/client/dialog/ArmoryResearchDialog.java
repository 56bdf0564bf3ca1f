/*
 * Presents a research tree read-only through the parent ResearchDialog. research() does nothing,
 * hasTeamBadge() always answers false, and the learn and regret buttons are switched off again
 * after each parent update. Clicks and releases are filtered through ModernSkillMenus, and bounds
 * follow ArmoryTreeLayout unless isModern holds.
 */
package hu.sellalix.armory.client.dialog;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.compat.ModernSkillMenus;

import iskallia.vault.client.gui.screen.player.ResearchesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.ResearchDialog;
import iskallia.vault.research.ResearchTree;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;

/**
 * {@link ResearchDialog} with the learn/upgrade actions disabled.
 *
 * <p>Armory is read-only, so the learn and regret buttons stay inactive.
 */
public class ArmoryResearchDialog extends ResearchDialog {

   public ArmoryResearchDialog(ResearchTree tree, ResearchesElementContainerScreen screen) {
      super(tree, screen);
   }

   /**
    * Empty, so triggering research from this dialog has no effect.
    */
   public void research() {
   }

   @Override
   public boolean mouseClicked(double mouseX, double mouseY, int buttonIndex) {
      // The && means the parent handles the click only after isCentrePress returns true; a false
      // result skips it.
      return ModernSkillMenus.isCentrePress(this, buttonIndex) && super.mouseClicked(mouseX, mouseY, buttonIndex);
   }

   public boolean mouseReleased(double mouseX, double mouseY, int buttonIndex) {
      return ModernSkillMenus.releaseCentre(this, mouseX, mouseY, buttonIndex);
   }

   public void activateBoard(int type) {
      // No learning from another player's tree.
   }

   @Override
   public void update() {
      // Order matters: the parent's update runs first, then both buttons are forced off.
      super.update();
      if (this.learnButton != null) this.learnButton.f_93623_ = false;
      if (this.regretButton != null) this.regretButton.f_93623_ = false;
   }

   @Override
   public void setBounds(Rectangle bounds) {
      super.setBounds(ModernSkillMenus.isModern(this) ? bounds : ArmoryTreeLayout.dialogBounds(Minecraft.m_91087_().f_91080_));
   }

   protected boolean hasTeamBadge() {
      return false;
   }
}
