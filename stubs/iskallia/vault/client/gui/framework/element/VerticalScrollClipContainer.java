// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.VerticalScrollClipContainer:
// a framed, padded box whose content sits in an inner container beside a scrollbar lane. Elements
// added to it go into the inner container. (Nothing is clipped or scrolled in the stand-in host.)
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.spi.ContainerElement;
import iskallia.vault.client.gui.framework.element.spi.IElement;
import iskallia.vault.client.gui.framework.render.NineSlice;
import iskallia.vault.client.gui.framework.spatial.Padding;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public class VerticalScrollClipContainer<E extends VerticalScrollClipContainer<E>> extends ContainerElement<E> {
    private final Padding padding;
    private final NineSliceElement<?> background;
    protected final ElasticContainerElement<?> innerContainerElement;
    protected final TextureAtlasElement verticalScrollBarElement;

    public VerticalScrollClipContainer(ISpatial spatial) {
        this(spatial, Padding.ZERO);
    }

    public VerticalScrollClipContainer(ISpatial spatial, Padding padding) {
        this(spatial, padding, ScreenTextures.INSET_GREY_BACKGROUND, ScreenTextures.SCROLLBAR_HANDLE_SLIM,
                ScreenTextures.SCROLLBAR_HANDLE_SLIM_DISABLED);
    }

    public VerticalScrollClipContainer(ISpatial spatial, Padding padding, NineSlice.TextureRegion background,
            TextureAtlasRegion handle, TextureAtlasRegion handleDisabled) {
        super(spatial);
        this.padding = padding;
        this.background = elementStore.addElement(new NineSliceElement<>(Spatials.zero(), background));
        this.innerContainerElement = elementStore.addElement(
                new ElasticContainerElement<>(Spatials.positionXY(padding.left(), padding.top())));
        // The lane is the handle plus the background's side borders.
        this.verticalScrollBarElement = elementStore.addElement(new TextureAtlasElement(new TextureAtlasRegion(
                handle.atlas(), handle.sprite(), handle.width() + background.slices().left() + background.slices().right(),
                handle.height())));
    }

    @Override
    public <T extends IElement> T addElement(T element) {
        return innerContainerElement.addElement(element);
    }

    /** The width left for content beside the scrollbar lane and its 1-pixel gap. */
    public int innerWidth() {
        return width() - padding.horizontal() - verticalScrollBarElement.width() - 1;
    }

    public int innerHeight() {
        return height() - padding.vertical();
    }

    @Override
    public void onLayout(ISize screen, ISpatial gui, ISpatial parent) {
        super.onLayout(screen, gui, parent);
        layoutBackground(screen, gui, worldSpatial, background.getWorldSpatial());
        postLayoutInnerContainer(screen, gui, worldSpatial, innerContainerElement.getWorldSpatial());
    }

    /** The frame covers the box but the scrollbar lane. */
    protected void layoutBackground(ISize screen, ISpatial gui, ISpatial spatial, IMutableSpatial backgroundWorld) {
        backgroundWorld.size(spatial.width() - verticalScrollBarElement.width() - 1, spatial.height());
    }

    /** Places the scrollbar in its lane; true when the content is taller than the box. */
    protected boolean postLayoutInnerContainer(ISize screen, ISpatial gui, ISpatial spatial, IMutableSpatial innerWorld) {
        verticalScrollBarElement.getWorldSpatial().positionXYZ(spatial.right() - verticalScrollBarElement.width(), spatial.y(), spatial.z());
        return innerWorld.height() > innerHeight();
    }
}
