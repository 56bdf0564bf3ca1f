// Stand-in for Vault Hunters' container elements: children laid out relative to the container's
// world position, drawn in order, and sent the container's mouse events and tooltip requests.
package iskallia.vault.client.gui.framework.element.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import net.minecraft.world.item.TooltipFlag;

public abstract class ContainerElement<E extends ContainerElement<E>> extends AbstractSpatialElement<E>
        implements IRenderedElement {
    protected final ElementStore elementStore = new ElementStore();

    protected ContainerElement(ISpatial spatial) {
        super(spatial);
    }

    public <T extends IElement> T addElement(T element) {
        return elementStore.addElement(element);
    }

    public ElementStore getElementStore() {
        return elementStore;
    }

    @Override
    public void onLayout(ISize screen, ISpatial gui, ISpatial parent) {
        super.onLayout(screen, gui, parent);
        elementStore.layout(screen, gui, worldSpatial);
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        elementStore.render(renderer, poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean onMouseClicked(double mouseX, double mouseY, int buttonIndex) {
        return elementStore.mouseClicked(mouseX, mouseY, buttonIndex);
    }

    @Override
    public boolean onMouseReleased(double mouseX, double mouseY, int buttonIndex) {
        return elementStore.mouseReleased(mouseX, mouseY, buttonIndex);
    }

    @Override
    public boolean onHoverTooltip(ITooltipRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, TooltipFlag flag) {
        return elementStore.hoverTooltip(renderer, poseStack, mouseX, mouseY, flag)
                || super.onHoverTooltip(renderer, poseStack, mouseX, mouseY, flag);
    }
}
