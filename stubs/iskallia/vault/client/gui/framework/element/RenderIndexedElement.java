// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.RenderIndexedElement: draws
// the one of its elements the index picks.
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.List;
import java.util.function.IntSupplier;

public class RenderIndexedElement extends ElasticContainerElement<RenderIndexedElement> {
    private final List<IRenderedElement> elements;
    private final IntSupplier index;

    public RenderIndexedElement(ISpatial spatial, List<IRenderedElement> elements, IntSupplier index) {
        super(spatial);
        this.elements = elements;
        this.index = index;
        elements.forEach(this::addElement);
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        int shown = index.getAsInt();
        if (shown >= 0 && shown < elements.size()) {
            elements.get(shown).render(renderer, poseStack, mouseX, mouseY, partialTick);
        }
    }
}
