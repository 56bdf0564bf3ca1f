package hu.sellalix.armory.client.element;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.VerticalScrollClipContainer;
import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.framework.spatial.Padding;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.Map;

import net.minecraft.world.item.ItemStack;

/**
 * A vertical, scrollable list of curio slots.
 *
 * <p>It reuses the base {@link VerticalScrollClipContainer}: every curio slot is stacked
 * in a single column, and the container clips to its own rectangle and scrolls with a
 * thin scrollbar. Occupied slots show the item's tooltip under the cursor.
 */
public class ArmoryCurioStrip extends VerticalScrollClipContainer<ArmoryCurioStrip> {

    /** One cell's side length. */
    public static final int SLOT = 18;

    /** Inner height available before the strip scrolls. */
    private final int viewportHeight;

    /** Whether the strip scrolls. */
    private boolean willScroll;

    /** Total width of the strip including its scrollbar lane. */
    public static int columnWidth() {
        // The +1 is the gap between the slot column and the scrollbar lane, the same gap
        // innerWidth hands back. For example, a 3-wide handle with 1-px slices gives 18 + 5 + 1 =
        // 24.
        return SLOT + scrollbarWidth() + 1;
    }

    private static int scrollbarWidth() {
        return ScreenTextures.SCROLLBAR_HANDLE_SLIM.width()
                + ScreenTextures.INSET_GREY_BACKGROUND.slices().left()
                + ScreenTextures.INSET_GREY_BACKGROUND.slices().right();
    }

    public ArmoryCurioStrip(ISpatial spatial) {
        super(
                spatial,
                Padding.ZERO,
                ScreenTextures.INSET_GREY_BACKGROUND,
                ScreenTextures.SCROLLBAR_HANDLE_SLIM,
                ScreenTextures.SCROLLBAR_HANDLE_SLIM_DISABLED);
        // Fixed at construction, so later resizes do not change when the strip scrolls.
        this.viewportHeight = spatial.height();
    }

    /**
     * Stacks one slot per supplied curio, in the map's iteration order. An empty stack
     * renders only the slot background/icon; an occupied one also renders the item and a
     * hover tooltip.
     *
     * @param curios slot identifier → the slot's current stack (possibly empty)
     */
    public void build(Map<String, ItemStack> curios) {
        // innerWidth and layoutBackground read this flag, so build must run before layout. For
        // example, 9 slots need 162 against a 160 viewport and scroll, while an exact fit does
        // not.
        this.willScroll = curios.size() * SLOT > this.viewportHeight;

        int row = 0;

        for (Map.Entry<String, ItemStack> entry : curios.entrySet()) {
            ItemStack stack = entry.getValue();
            ArmoryGearSlotElement slot = ArmoryGearSlotElement.curio(
                    Spatials.positionXY(0, row * SLOT), () -> stack, entry.getKey());

            // Empty slots get no tooltip, only the slot background and ghost icon.
            if (!stack.m_41619_()) {
                slot.tooltip((renderer, poseStack, mouseX, mouseY, flag) -> {
                    renderer.renderTooltip(poseStack, stack, mouseX, mouseY, TooltipDirection.RIGHT);
                    return true;
                });
            }

            this.addElement(slot);
            row++;
        }
    }

    /**
     * The inner width; when the strip does not scroll, it also takes the scrollbar lane.
     */
    @Override
    public int innerWidth() {
        int total = super.innerWidth();

        // Without scrolling, the scrollbar lane and its 1-px gap go back to the content.
        return this.willScroll ? total : total + this.verticalScrollBarElement.width() + 1;
    }

    @Override
    protected void layoutBackground(ISize container, ISpatial containerSpatialGUI, ISpatial spatialGUI, IMutableSpatial spatialWorld) {
        super.layoutBackground(container, containerSpatialGUI, spatialGUI, spatialWorld);

        // Without scrolling, the background covers the full width.
        if (!this.willScroll) {
            // Widens the background to match the width innerWidth reclaimed.
            spatialWorld.width(spatialGUI.width());
        }
    }

    @Override
    protected boolean postLayoutInnerContainer(ISize container, ISpatial containerSpatialGUI, ISpatial spatialGUI, IMutableSpatial spatialWorld) {
        boolean canScroll = super.postLayoutInnerContainer(container, containerSpatialGUI, spatialGUI, spatialWorld);
        // Hides the bar whenever the base reports nothing to scroll.
        this.verticalScrollBarElement.setVisible(canScroll);
        return canScroll;
    }
}
