// Stand-in for Vault Hunters' screen elements: laid out against their parent, sent mouse events
// and asked for a tooltip while under the pointer.
package iskallia.vault.client.gui.framework.element.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import net.minecraft.world.item.TooltipFlag;

public interface IElement extends ISpatial {
    void onLayout(ISize screen, ISpatial gui, ISpatial parent);

    default boolean isEnabled() {
        return true;
    }

    default boolean onMouseClicked(double mouseX, double mouseY, int buttonIndex) {
        return false;
    }

    default boolean onMouseReleased(double mouseX, double mouseY, int buttonIndex) {
        return false;
    }

    default boolean onHoverTooltip(ITooltipRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, TooltipFlag flag) {
        return false;
    }
}
