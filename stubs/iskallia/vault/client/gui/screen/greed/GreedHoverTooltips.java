// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.greed.GreedHoverTooltips: draws the
// tooltip of the hovered hit as the screen tooltip renderer draws any tooltip.
package iskallia.vault.client.gui.screen.greed;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

public class GreedHoverTooltips {
    private final ScreenTooltipRenderer renderer = new ScreenTooltipRenderer();

    public void beginFrame() {
    }

    public void render(Screen screen, OptionsInput input, PoseStack poseStack, int mouseX, int mouseY) {
        if (input.hovered() != null) {
            renderer.renderTooltip(poseStack, input.hovered().tooltipLines(), mouseX, mouseY, ItemStack.f_41583_,
                    TooltipDirection.RIGHT);
        }
    }
}
