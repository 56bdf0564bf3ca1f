/*
 * Builds a two-tab switcher whose only state is the showingPlayer flag. Each tab is a SideTab that
 * holds a background and an icon; the background picks its selected or unselected texture from a
 * supplier over that flag. Clicking a tab runs its select action, which sets the flag, and both
 * tabs' suppliers follow the new value. Callers read showingPlayer() to decide which page to show.
 */
package hu.sellalix.armory.client.element;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.ElasticContainerElement;
import iskallia.vault.client.gui.framework.element.PlayerFaceElement;
import iskallia.vault.client.gui.framework.element.RenderIndexedElement;
import iskallia.vault.client.gui.framework.element.TextureAtlasElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.framework.render.Tooltips;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.network.chat.TranslatableComponent;

/**
 * The page switcher — two small icon tabs: the player's face (Player Stats)
 * and the vault portal icon (Vault Stats).
 *
 * <p>Purely client-side: the selected page is kept in this element.
 */
public class ArmoryStatSideTabs
      extends ElasticContainerElement<ArmoryStatSideTabs> {

   /**
    * Spacing equals the tab width, but the tabs stack vertically: tab i sits at y = i * 31, so
    * with a height of 28 there is a 3-pixel gap between them.
    */
   private static final int TAB_SPACING = 31;
   private static final int TAB_WIDTH = 31;
   private static final int TAB_HEIGHT = 28;
   /** Horizontal offset of the unselected tab background. */
   private static final int UNSELECTED_TAB_SHIFT = 3;

   /**
    * Starts true, so the player tab is selected first.
    */
   private boolean showingPlayer = true;

   public ArmoryStatSideTabs(IPosition relativePosition, String playerName) {
      super(Spatials.positionXYZ(relativePosition));

      // The icon's z is one above the tab's so it draws over the background.
      this.addTab(relativePosition, 0, "screen.the_vault.player_stats",
            new PlayerFaceElement(Spatials.positionXYZ(7, 8, relativePosition.z() + 1), Spatials.size(12, 12),
                  () -> playerName),
            () -> this.showingPlayer, () -> this.showingPlayer = true);

      // Its selected supplier is the negation of the first tab's, so exactly one tab shows as
      // selected at a time.
      this.addTab(relativePosition, 1, "screen.the_vault.vault_stats",
            new TextureAtlasElement(Spatials.positionXYZ(4, 6, relativePosition.z() + 1), ScreenTextures.TAB_ICON_PORTAL_VAULT),
            () -> !this.showingPlayer, () -> this.showingPlayer = false);
   }

   public boolean showingPlayer() {
      return this.showingPlayer;
   }

   /**
    * Adds one self-clicking tab with a translated tooltip.
    */
   private void addTab(IPosition relativePosition, int index, String tooltipKey, IRenderedElement icon,
         BooleanSupplier selected, Runnable select) {
      // Only y and z are set relative to this container: index 0 gives y 0, and index 1 gives y
      // 31.
      SideTab tab = new SideTab(Spatials.positionY(index * TAB_SPACING).positionZ(relativePosition)
            .size(TAB_WIDTH, TAB_HEIGHT), icon, selected, select);
      tab.tooltip(Tooltips.multi(TooltipDirection.RIGHT, () -> List.of(new TranslatableComponent(tooltipKey))));
      this.addElement(tab);
   }

   private static class SideTab
         extends ElasticContainerElement<SideTab> {

      private final Runnable onClick;

      private SideTab(ISpatial spatial, IRenderedElement icon, BooleanSupplier selected, Runnable onClick) {
         super(spatial);
         this.onClick = onClick;
         // Index 0 (unselected) is shifted right; index 1 (selected) sits flush.
         this.addElement(new RenderIndexedElement(Spatials.zero(),
               List.of(new TextureAtlasElement(Spatials.positionX(UNSELECTED_TAB_SHIFT), ScreenTextures.TAB_BACKGROUND_RIGHT),
                     new TextureAtlasElement(ScreenTextures.TAB_BACKGROUND_RIGHT_SELECTED)),
               () -> selected.getAsBoolean() ? 1 : 0));
         this.addElement(icon);
      }

      /**
       * Any mouse button selects the tab and the click is always consumed; clicking the tab that
       * is already selected just rewrites the same flag value.
       */
      public boolean onMouseClicked(double mouseX, double mouseY, int buttonIndex) {
         this.onClick.run();
         return true;
      }
   }
}
