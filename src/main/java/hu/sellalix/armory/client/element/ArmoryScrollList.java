package hu.sellalix.armory.client.element;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.compat.ArmoryTheme;
import hu.sellalix.armory.data.ArmoryStatRow;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.element.VerticalScrollClipContainer;
import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer;
import iskallia.vault.client.gui.framework.spatial.Padding;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;

/**
 * A scrolling row list: each {@link ArmoryStatRow} becomes a left-aligned
 * {@code label} with its {@code value} right-aligned on the same line, in a
 * {@link VerticalScrollClipContainer}.
 *
 * <p>The value is anchored {@code RIGHT} on the full list width so it sits at
 * the right edge of the row.
 */
public class ArmoryScrollList
      extends VerticalScrollClipContainer<ArmoryScrollList> {

   /** Row pitch — the height of one label/value line. */
   public static final int ROW_HEIGHT = 11;

   /**
    * Its vertical() total is subtracted from the viewport when deciding whether the rows overflow.
    */
   private static final Padding INNER_PADDING = Padding.of(4, 4, 3, 3);

   private final int labelColour;
   /** Viewport height, captured at construction. */
   private final int viewportHeight;

   /**
    * Set by build(). innerWidth() and layoutBackground() both read it, so it must be set before
    * any width is measured.
    */
   private boolean willScroll;

   public ArmoryScrollList(ISpatial spatial, int labelColour) {
      super(spatial, INNER_PADDING);
      this.labelColour = labelColour;
      // Read once here. A later resize does not change the overflow test in build().
      this.viewportHeight = spatial.height();
   }

   public void build(List<ArmoryStatRow> rows) {
      // This must come before innerWidth() below, which depends on it. Example: with 100 px left
      // after padding, 9 rows (99 px) fit, and a 10th row (110 px) turns scrolling on. An empty
      // list never scrolls and adds no elements.
      this.willScroll = rows.size() * ROW_HEIGHT > this.viewportHeight - INNER_PADDING.vertical();

      int y = 0;
      int width = this.innerWidth();
      net.minecraft.client.gui.Font font = net.minecraft.client.Minecraft.m_91087_().f_91062_;

      for (ArmoryStatRow row : rows) {
         // Leave a gap (and ellipsize the label) so a long label / long value pair
         // can never collide on one line.

         int labelSpace = Math.max(20, width - font.m_92895_(row.value()) - 6);
         // The label starts at the left edge of row y, drawn at z 2.
         LabelElement<?> label = new LabelElement<>(Spatials.positionXYZ(0, y, 2),
               new TextComponent(trim(font, row.label(), labelSpace))
                     .m_6270_(Style.f_131099_.m_178520_(ArmoryTheme.onGreyInset(row.colour()))),
               LabelTextStyle.defaultStyle());
         this.addElement(label);

         // The value box spans the full width and is right-aligned, so its text ends at the right
         // edge. Its colour is fixed black rather than going through ArmoryTheme.
         LabelElement<?> value = new LabelElement<>(Spatials.positionXYZ(0, y, 2), Spatials.size(width, ROW_HEIGHT),
               new TextComponent(row.value()).m_6270_(Style.f_131099_.m_178520_(0xFF000000)),
               LabelTextStyle.defaultStyle().right());
         // Only rows flagged with hasTooltip get a hover tooltip.
         if (row.hasTooltip()) {
            value.tooltip((tooltipRenderer, matrixStack, mouseX, mouseY, flag) ->
                  ArmoryScrollList.renderRowTooltip(tooltipRenderer, matrixStack, mouseX, mouseY, row));
         }
         this.addElement(value);

         y += ROW_HEIGHT;
      }
   }

   /** Renders the row's tooltip and returns true to mark the hover as handled. */
   public static boolean renderRowTooltip(ITooltipRenderer tooltipRenderer, PoseStack matrixStack, int mouseX, int mouseY, ArmoryStatRow row) {
      tooltipRenderer.renderTooltip(matrixStack, tooltipFor(row), mouseX, mouseY, ItemStack.f_41583_, TooltipDirection.RIGHT);
      return true;
   }

   private static List<Component> tooltipFor(ArmoryStatRow row) {
      List<Component> lines = new ArrayList<>();
      lines.add(new TextComponent(row.label()).m_130940_(ChatFormatting.WHITE));
      for (String line : row.description()) {
         // Blank description lines are dropped, so they leave no empty gaps in the tooltip.
         if (line.isBlank()) continue;
         lines.add(TextUtil.applyColorTags(line).m_6270_(
               Style.f_131099_.m_131148_(TextColor.m_131266_(0xAAAAAA))));
      }
      // Example: an uncapped value of 120 with a cap of 100 reads "Stat value of 120 capped at
      // 100".
      if (row.isCapped()) {
         lines.add(new TextComponent("Stat value of ").m_130940_(ChatFormatting.GRAY)
               .m_7220_(new TextComponent(row.uncappedValue()).m_130940_(ChatFormatting.GREEN))
               .m_7220_(new TextComponent(" capped at ").m_130940_(ChatFormatting.GRAY))
               .m_7220_(new TextComponent(row.cap()).m_130940_(ChatFormatting.GOLD)));
      }
      return lines;
   }

   private static String trim(net.minecraft.client.gui.Font font, String text, int maxWidth) {
      // Text that already fits is returned unchanged, without an ellipsis.
      if (font.m_92895_(text) <= maxWidth) return text;
      // Room for "..." is taken off the budget first. The remaining width never goes below 4, even
      // for a tiny maxWidth.
      return font.m_92834_(text, Math.max(4, maxWidth - font.m_92895_("..."))) + "...";
   }

   @Override
   public int innerWidth() {
      int base = super.innerWidth();
      // The scrollbar only claims the gutter when the content overflows;
      // otherwise reclaim that width so short lists keep the full box.
      return this.willScroll ? base : base + this.verticalScrollBarElement.width() + 1;
   }

   @Override
   protected void layoutBackground(ISize rootSize, ISpatial rootSpatial, ISpatial thisSpatial, IMutableSpatial background) {
      super.layoutBackground(rootSize, rootSpatial, thisSpatial, background);
      // Without a scrollbar the background is stretched to the full width, matching the widened
      // innerWidth().
      if (!this.willScroll) background.width(thisSpatial.width());
   }

   @Override
   protected boolean postLayoutInnerContainer(ISize rootSize, ISpatial rootSpatial, ISpatial thisSpatial, IMutableSpatial innerContainer) {
      boolean canScroll = super.postLayoutInnerContainer(rootSize, rootSpatial, thisSpatial, innerContainer);
      // The scrollbar is shown only when the parent's layout reports that the content can scroll.
      this.verticalScrollBarElement.setVisible(canScroll);
      return canScroll;
   }
}
