// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.FakeItemSlotElement: an
// 18-pixel slot showing a stack it does not hold (items are not drawn in the stand-in host).
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;

public class FakeItemSlotElement<E extends FakeItemSlotElement<E>> extends AbstractSpatialElement<E> implements IRenderedElement {
    private static final int SLOT = 18;

    private final Supplier<ItemStack> stack;
    private final BooleanSupplier disabled;

    public FakeItemSlotElement(ISpatial spatial, Supplier<ItemStack> stack, BooleanSupplier disabled) {
        super(Spatials.positionXYZ(spatial).size(SLOT, SLOT));
        this.stack = stack;
        this.disabled = disabled;
    }

    public ItemStack getItemStack() {
        return stack.get();
    }

    /**
     * Draws nothing here, whereas the mod's slot draws the supplied stack; the disabled supplier
     * is stored but never read.
     */
    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }
}
