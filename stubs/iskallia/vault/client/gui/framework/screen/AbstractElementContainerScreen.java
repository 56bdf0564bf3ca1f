// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen:
// the element screen of a menu, as AbstractElementScreen is for plain screens.
package iskallia.vault.client.gui.framework.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.ElementStore;
import iskallia.vault.client.gui.framework.element.spi.IElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.render.spi.ITooltipRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ILayoutFunction;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractElementContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected final ElementStore elementStore = new ElementStore();
    protected int leftPos;
    protected int topPos;
    private final IElementRenderer elementRenderer;
    private final ITooltipRenderer tooltipRenderer;
    private ISize guiSize = Spatials.zero();
    private boolean layoutPending = true;

    protected AbstractElementContainerScreen(T menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.elementRenderer = ScreenRenderers.getImmediate();
        this.tooltipRenderer = ScreenTooltipRenderer.create(null);
    }

    public ElementStore getElementStore() {
        return elementStore;
    }

    public void setGuiSize(ISize guiSize) {
        this.guiSize = guiSize;
    }

    public <T extends IElement> T addElement(T element) {
        layoutPending = true;
        return elementStore.addElement(element);
    }

    /** Places an element's relative position inside the centred GUI area. */
    public ILayoutFunction translateWorldSpatial() {
        return (screen, gui, parent, world) -> world.translateXY(gui);
    }

    /** Lays the elements out again before they are next drawn or clicked. */
    public void requestLayout() {
        layoutPending = true;
    }

    private void layoutIfPending() {
        if (!layoutPending) {
            return;
        }
        layoutPending = false;
        leftPos = (f_96543_ - guiSize.width()) / 2;
        topPos = (f_96544_ - guiSize.height()) / 2;
        elementStore.layout(Spatials.size(f_96543_, f_96544_),
                Spatials.positionXY(leftPos, topPos).size(guiSize.width(), guiSize.height()), Spatials.zero());
    }

    @Override
    protected void m_7856_() {
        requestLayout();
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        layoutIfPending();
        renderElements(poseStack, mouseX, mouseY, partialTick);
        renderTooltips(poseStack, mouseX, mouseY);
    }

    protected void renderElements(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        elementStore.render(elementRenderer, poseStack, mouseX, mouseY, partialTick);
    }

    protected void renderTooltips(PoseStack poseStack, int mouseX, int mouseY) {
        elementStore.hoverTooltip(tooltipRenderer, poseStack, mouseX, mouseY, TooltipFlag.NORMAL);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        layoutIfPending();
        return elementStore.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        layoutIfPending();
        return elementStore.mouseReleased(mouseX, mouseY, button);
    }
}
