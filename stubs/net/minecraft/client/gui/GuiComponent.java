// Stand-in for Minecraft 1.18.2's net.minecraft.client.gui.GuiComponent. The stand-in host draws
// nothing, so blits and fills are dropped.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class GuiComponent {
    /** blit(scaled region) */
    public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {
    }

    /** fill */
    public static void m_93172_(PoseStack poseStack, int minX, int minY, int maxX, int maxY, int colour) {
    }

    /** blit(sprite) */
    public static void m_93200_(PoseStack poseStack, int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
    }
}
