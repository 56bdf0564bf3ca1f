// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer:
// draws each tooltip line through the font, an item as its name.
package iskallia.vault.client.gui.framework.render;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer;
import iskallia.vault.client.gui.framework.screen.AbstractElementScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ScreenTooltipRenderer implements ITooltipRenderer {
    public static ScreenTooltipRenderer create(AbstractElementScreen screen) {
        return new ScreenTooltipRenderer();
    }

    @Override
    public void renderTooltip(PoseStack poseStack, ItemStack stack, int mouseX, int mouseY, TooltipDirection direction) {
        renderTooltip(poseStack, List.of(stack.m_41786_()), mouseX, mouseY, stack, direction);
    }

    @Override
    public void renderTooltip(PoseStack poseStack, List<Component> lines, int mouseX, int mouseY, ItemStack stack,
            TooltipDirection direction) {
        int y = mouseY;
        for (Component line : lines) {
            Minecraft.m_91087_().f_91062_.m_92889_(poseStack, line, mouseX + 12, y, 0xFFFFFF);
            y += Minecraft.m_91087_().f_91062_.f_92710_;
        }
    }
}
