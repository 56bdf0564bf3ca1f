// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.render.spi.ITooltipRenderFunction:
// draws an element's tooltip and says whether it did.
package iskallia.vault.client.gui.framework.render.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.item.TooltipFlag;

@FunctionalInterface
public interface ITooltipRenderFunction {
    boolean onHoverTooltip(ITooltipRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, TooltipFlag flag);
}
