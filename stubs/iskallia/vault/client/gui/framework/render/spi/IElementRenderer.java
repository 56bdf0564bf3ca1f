// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.render.spi.IElementRenderer.
package iskallia.vault.client.gui.framework.render.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;

public interface IElementRenderer {
    void render(TextureAtlasRegion region, PoseStack poseStack, IPosition position);

    void beginFrame();

    void endFrame();
}
