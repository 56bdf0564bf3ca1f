// Stand-in for Minecraft 1.18.2's net.minecraft.client.renderer.texture.TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    /** getName */
    public ResourceLocation m_118413_() {
        return name;
    }
}
