// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement:
// an element with the spatial it was built with, relative to its parent, and the world spatial its
// layout gives it (the parent's position plus the relative one, then its layout function).
package iskallia.vault.client.gui.framework.element.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderFunction;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ILayoutFunction;
import iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractSpatialElement<E extends AbstractSpatialElement<E>> implements IElement {
    protected final IMutableSpatial relativeSpatial = Spatials.zero();
    protected final IMutableSpatial worldSpatial = Spatials.zero();
    private ILayoutFunction layoutFunction;
    private ITooltipRenderFunction tooltip;
    private boolean enabled = true;
    private boolean visible = true;

    protected AbstractSpatialElement(ISpatial spatial) {
        relativeSpatial.set(spatial);
        worldSpatial.set(spatial);
    }

    @SuppressWarnings("unchecked")
    protected E self() {
        return (E) this;
    }

    public int x() {
        return worldSpatial.x();
    }

    public int y() {
        return worldSpatial.y();
    }

    public int z() {
        return worldSpatial.z();
    }

    public int width() {
        return worldSpatial.width();
    }

    public int height() {
        return worldSpatial.height();
    }

    public IMutableSpatial getWorldSpatial() {
        return worldSpatial;
    }

    public E layout(ILayoutFunction layoutFunction) {
        this.layoutFunction = layoutFunction;
        return self();
    }

    @Override
    public void onLayout(ISize screen, ISpatial gui, ISpatial parent) {
        worldSpatial.set(relativeSpatial).translateXY(parent);
        if (layoutFunction != null) {
            layoutFunction.layout(screen, gui, parent, worldSpatial);
        }
    }

    public E tooltip(ITooltipRenderFunction tooltip) {
        this.tooltip = tooltip;
        return self();
    }

    public E tooltip(Supplier<Component> text) {
        return tooltip((renderer, poseStack, mouseX, mouseY, flag) -> {
            renderer.renderTooltip(poseStack, List.of(text.get()), mouseX, mouseY, ItemStack.f_41583_, TooltipDirection.RIGHT);
            return true;
        });
    }

    @Override
    public boolean onHoverTooltip(ITooltipRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, TooltipFlag flag) {
        return tooltip != null && tooltip.onHoverTooltip(renderer, poseStack, mouseX, mouseY, flag);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
