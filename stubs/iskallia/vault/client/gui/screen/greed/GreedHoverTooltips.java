// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.greed.GreedHoverTooltips: draws the
// tooltip of the hovered hit through the font.
package iskallia.vault.client.gui.screen.greed;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.screen.options.ui.OptionsInput;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GreedHoverTooltips {
    public void beginFrame() {
    }

    public void render(Screen screen, OptionsInput input, PoseStack poseStack, int mouseX, int mouseY) {
        if (input.hovered() == null) {
            return;
        }
        Font font = Minecraft.m_91087_().f_91062_;
        int y = mouseY;
        for (Component line : input.hovered().tooltipLines()) {
            font.m_92889_(poseStack, line, mouseX + 12, y, 0xFFFFFF);
            y += font.f_92710_;
        }
    }
}
