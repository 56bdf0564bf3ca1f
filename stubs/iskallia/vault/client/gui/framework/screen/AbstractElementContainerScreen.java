// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen:
// the element screen of a menu. Its elements live in an AbstractElementScreen of the same size, which
// lays them out, draws them and their tooltips, and takes their clicks.
package iskallia.vault.client.gui.framework.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.element.spi.ElementStore;
import iskallia.vault.client.gui.framework.element.spi.IElement;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractElementContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private final AbstractElementScreen elements;
    protected final ElementStore elementStore;

    protected AbstractElementContainerScreen(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.elements = new AbstractElementScreen(title, ScreenRenderers.getImmediate(), ScreenTooltipRenderer::create) {};
        this.elementStore = elements.getElementStore();
    }

    public ElementStore getElementStore() {
        return elementStore;
    }

    public <E extends IElement> E addElement(E element) {
        return elements.addElement(element);
    }

    @Override
    protected void m_7856_() {
        elements.m_6575_(f_96541_, f_96543_, f_96544_);
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        elements.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return elements.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return elements.m_6348_(mouseX, mouseY, button);
    }
}
