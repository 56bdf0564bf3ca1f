// Stand-in for Minecraft 1.18.2's com.mojang.blaze3d.systems.RenderSystem. The stand-in host draws
// nothing, so render state is accepted and dropped.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    private RenderSystem() {}

    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> shader) {
    }

    /** setShaderColor */
    public static void m_157429_(float red, float green, float blue, float alpha) {
    }

    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture) {
    }

    /** enableBlend */
    public static void m_69478_() {
    }
}
