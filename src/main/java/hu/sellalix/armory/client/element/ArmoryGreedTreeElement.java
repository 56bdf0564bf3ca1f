package hu.sellalix.armory.client.element;

import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.screen.player.greed.GreedTreeElement;

import net.minecraft.world.phys.Vec2;

/**
 * {@link GreedTreeElement} with its content click action disabled.
 * Armory is read-only.
 */
public class ArmoryGreedTreeElement extends GreedTreeElement {

   public ArmoryGreedTreeElement(ISpatial spatial) {
      // The supplier handed to the parent always yields false.
      super(spatial, () -> false);
   }

   /**
    * Left empty, so clicks on the content do nothing.
    */
   protected void onContentClicked(Vec2 content, int buttonIndex) {
   }
}
