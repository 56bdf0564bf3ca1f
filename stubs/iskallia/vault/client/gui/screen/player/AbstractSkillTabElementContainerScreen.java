// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.AbstractSkillTabElementContainerScreen:
// a skill tab. Init adds the stock tab row, the title and the tab's content at its spatial; render
// draws the elements, the content and the point overlay, then the content's tooltips; a tick updates
// the content; clicks the elements do not take go to the content.
package iskallia.vault.client.gui.screen.player;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.legacy.TabContent;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractSkillTabElementContainerScreen<T extends AbstractContainerMenu> extends AbstractElementContainerScreen<T> {
    protected TabContent tabContent = new TabContent();

    protected AbstractSkillTabElementContainerScreen(T container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    /** What the tab shows in its content area; nothing, unless the tab says otherwise. */
    public TabContent getTabContent() {
        return new TabContent();
    }

    public abstract ISpatial getTabContentSpatial();

    public abstract MutableComponent getTabTitle();

    /** The tab's unspent points; none unless the tab says otherwise. */
    protected void renderPointOverlay(PoseStack poseStack) {
    }

    @Override
    protected void m_7856_() {
        addElement(new SkillTabContainerElement(Spatials.positionXYZ(0, -28, 1))
                .layout((screen, gui, parent, world) -> world.translateXY(getTabContentSpatial())));
        addElement(new LabelElement<>(Spatials.positionXYZ(8, 6, 2), getTabTitle(), LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.translateXY(getTabContentSpatial())));
        tabContent = getTabContent();
        super.m_7856_();
    }

    @Override
    public void m_96624_() {
        tabContent.update();
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        var tooltips = tabContent.render(poseStack, mouseX, mouseY, partialTick);
        renderPointOverlay(poseStack);
        tooltips.forEach(Runnable::run);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return super.m_6375_(mouseX, mouseY, button) || tabContent.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return super.m_6348_(mouseX, mouseY, button) || tabContent.mouseReleased(mouseX, mouseY, button);
    }
}
