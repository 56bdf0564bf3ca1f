// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.NineSliceElement: a
// stretched frame texture (nothing is drawn in the stand-in host).
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.NineSlice;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public class NineSliceElement<E extends NineSliceElement<E>> extends AbstractSpatialElement<E> implements IRenderedElement {
    private final NineSlice.TextureRegion texture;

    public NineSliceElement(ISpatial spatial, NineSlice.TextureRegion texture) {
        super(spatial);
        this.texture = texture;
    }

    /**
     * Draws nothing here, whereas the mod's element draws the stretched texture.
     */
    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }
}
