// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.ScreenRenderers. The stand-in host
// draws no texture, so the immediate renderer accepts regions and draws nothing.
package iskallia.vault.client.gui.framework;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;

public final class ScreenRenderers {
    private static final IElementRenderer IMMEDIATE = new IElementRenderer() {
        public void render(TextureAtlasRegion region, PoseStack poseStack, IPosition position) {
        }

        public void beginFrame() {
        }

        public void endFrame() {
        }
    };

    private ScreenRenderers() {}

    public static IElementRenderer getImmediate() {
        return IMMEDIATE;
    }
}
