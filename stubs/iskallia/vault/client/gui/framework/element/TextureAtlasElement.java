// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.TextureAtlasElement: one
// atlas sprite at its own size.
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;

public class TextureAtlasElement extends AbstractSpatialElement<TextureAtlasElement> implements IRenderedElement {
    private final TextureAtlasRegion region;

    public TextureAtlasElement(TextureAtlasRegion region) {
        this(Spatials.zero(), region);
    }

    public TextureAtlasElement(IPosition position, TextureAtlasRegion region) {
        super(Spatials.positionXYZ(position).size(region.width(), region.height()));
        this.region = region;
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        renderer.render(region, poseStack, this);
    }
}
