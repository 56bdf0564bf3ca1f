/*
 * Draws a component in white with its right edge on the tree overlay's right edge, on the baseline
 * 12 pixels above the layout origin.
 */
package hu.sellalix.armory.client.element;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Draws header text right-aligned above the tree layout. */
public final class ArmoryTitleRow {
    private ArmoryTitleRow() {
    }

    public static void renderRight(Screen screen, PoseStack poseStack, Component text) {
        Minecraft minecraft = Minecraft.m_91087_();
        int right = ArmoryTreeLayout.overlayRight(screen);
        int top = ArmoryTreeLayout.overlayBaseline(screen);
        // The x is the right edge minus the text width, so a right edge of 424 and a text 60 wide
        // start at 364.
        minecraft.f_91062_.m_92763_(poseStack, text,
                right - minecraft.f_91062_.m_92852_(text), top, 0xFFFFFF);
    }
}
