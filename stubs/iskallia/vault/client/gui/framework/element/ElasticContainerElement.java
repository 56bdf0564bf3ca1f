// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.ElasticContainerElement:
// a container as large as its children reach.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.element.spi.ContainerElement;
import iskallia.vault.client.gui.framework.element.spi.IElement;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public class ElasticContainerElement<E extends ElasticContainerElement<E>> extends ContainerElement<E> {
    public ElasticContainerElement(ISpatial spatial) {
        super(spatial);
    }

    @Override
    public void onLayout(ISize screen, ISpatial gui, ISpatial parent) {
        super.onLayout(screen, gui, parent);
        int right = x();
        int bottom = y();
        for (IElement child : elementStore.getElements()) {
            right = Math.max(right, child.right());
            bottom = Math.max(bottom, child.bottom());
        }
        worldSpatial.size(right - x(), bottom - y());
    }
}
