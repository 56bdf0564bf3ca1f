// Stand-in for Vault Hunters' iskallia.vault.client.gui.helper.FontHelper.
package iskallia.vault.client.gui.helper;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public final class FontHelper {
    private FontHelper() {}

    /** The text with an outline of the border colour (one string is recorded). */
    public static void drawStringWithBorder(PoseStack poseStack, String text, float x, float y, int colour, int borderColour) {
        Minecraft.m_91087_().f_91062_.m_92883_(poseStack, text, x, y, colour);
    }
}
