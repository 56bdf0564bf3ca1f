// Stand-in for Vault Hunters' nine-slice textures: a texture region and the insets of its
// fixed border. Nothing is drawn in the stand-in host.
package iskallia.vault.client.gui.framework.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

public final class NineSlice {
    private NineSlice() {}

    public record Slices(int left, int right, int top, int bottom) {}

    public record TextureRegion(ResourceLocation id, Slices slices) {
        public void blit(PoseStack poseStack, int x, int y, int z, int width, int height) {
        }
    }

    /** The textures of a button's states. */
    public record ButtonTextures(TextureRegion normal, TextureRegion hover, TextureRegion disabled) {}
}
