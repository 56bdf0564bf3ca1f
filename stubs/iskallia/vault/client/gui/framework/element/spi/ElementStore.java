// Stand-in for Vault Hunters' element stores: the elements of a screen or container, in order.
// Later elements lie on top, so mouse events and tooltips try them first; disabled or hidden
// elements get neither.
package iskallia.vault.client.gui.framework.element.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.TooltipFlag;

public class ElementStore {
    private final List<IElement> elements = new ArrayList<>();

    public <T extends IElement> T addElement(T element) {
        elements.add(element);
        return element;
    }

    public void removeElements(Class<?> type) {
        elements.removeIf(type::isInstance);
    }

    public void removeElements(Predicate<IElement> filter) {
        elements.removeIf(filter);
    }

    public void removeAllElements() {
        elements.clear();
    }

    public List<IElement> getElements() {
        return elements;
    }

    public void layout(ISize screen, ISpatial gui, ISpatial parent) {
        for (IElement element : List.copyOf(elements)) {
            element.onLayout(screen, gui, parent);
        }
    }

    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (IElement element : List.copyOf(elements)) {
            if (element instanceof IRenderedElement rendered && rendered.isVisible()) {
                rendered.render(renderer, poseStack, mouseX, mouseY, partialTick);
            }
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY, int buttonIndex) {
        return underPointer(mouseX, mouseY, element -> element.onMouseClicked(mouseX, mouseY, buttonIndex));
    }

    public boolean mouseReleased(double mouseX, double mouseY, int buttonIndex) {
        return underPointer(mouseX, mouseY, element -> element.onMouseReleased(mouseX, mouseY, buttonIndex));
    }

    public boolean hoverTooltip(ITooltipRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, TooltipFlag flag) {
        return underPointer(mouseX, mouseY, element -> element.onHoverTooltip(renderer, poseStack, mouseX, mouseY, flag));
    }

    /** Offers the event to the live elements under the pointer, topmost first, until one takes it. */
    private boolean underPointer(double mouseX, double mouseY, Predicate<IElement> takes) {
        List<IElement> topFirst = new ArrayList<>(elements);
        Collections.reverse(topFirst);
        for (IElement element : topFirst) {
            if (live(element) && element.contains(mouseX, mouseY) && takes.test(element)) {
                return true;
            }
        }
        return false;
    }

    private static boolean live(IElement element) {
        return element.isEnabled() && !(element instanceof IRenderedElement rendered && !rendered.isVisible());
    }
}
