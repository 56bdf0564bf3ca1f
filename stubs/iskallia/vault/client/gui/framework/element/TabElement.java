// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.TabElement: a tab of a
// background and an icon that runs its action on a left click.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;

public class TabElement<E extends TabElement<E>> extends ElasticContainerElement<E> {
    private final Runnable onClick;

    public TabElement(IPosition position, IRenderedElement background, IRenderedElement icon, Runnable onClick) {
        super(Spatials.positionXYZ(position));
        this.onClick = onClick;
        addElement(background);
        addElement(icon);
    }

    @Override
    public boolean onMouseClicked(double mouseX, double mouseY, int buttonIndex) {
        if (buttonIndex != 0) {
            return false;
        }
        onClick.run();
        return true;
    }
}
