// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer.
package iskallia.vault.client.gui.framework.render.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.TooltipDirection;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface ITooltipRenderer {
    void renderTooltip(PoseStack poseStack, ItemStack stack, int mouseX, int mouseY, TooltipDirection direction);

    void renderTooltip(PoseStack poseStack, List<Component> lines, int mouseX, int mouseY, ItemStack stack,
            TooltipDirection direction);
}
