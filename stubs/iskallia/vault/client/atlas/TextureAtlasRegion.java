// Stand-in for Vault Hunters' iskallia.vault.client.atlas.TextureAtlasRegion: a sprite of an atlas
// and its size in GUI pixels (0 where the stand-in does not need one).
package iskallia.vault.client.atlas;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasRegion(ResourceLocation atlas, ResourceLocation sprite, int width, int height) {
    public static TextureAtlasRegion of(ResourceLocation atlas, ResourceLocation sprite) {
        return new TextureAtlasRegion(atlas, sprite, 0, 0);
    }
}
