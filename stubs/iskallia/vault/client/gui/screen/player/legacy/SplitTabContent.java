// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.SplitTabContent: a
// pan region beside a dialog. The dialog is given the tab content's area as its bounds; render,
// update and mouse events go to the dialog and the pan region.
package iskallia.vault.client.gui.screen.player.legacy;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.screen.player.AbstractSkillTabElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

import java.awt.Rectangle;
import java.util.List;

public class SplitTabContent extends TabContent {
    protected final AbstractDialog<?> dialog;
    protected final AbstractPanRegion<?> region;

    public SplitTabContent(AbstractSkillTabElementContainerScreen<?> container, AbstractDialog<?> dialog,
            AbstractPanRegion<?> region) {
        this.dialog = dialog;
        this.region = region;
        ISpatial area = container.getTabContentSpatial();
        dialog.setBounds(new Rectangle(area.x(), area.y(), area.width(), area.height()));
    }

    @Override
    public List<Runnable> render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        region.render(poseStack, mouseX, mouseY, partialTick);
        dialog.render(poseStack, mouseX, mouseY, partialTick);
        return List.of();
    }

    @Override
    public void update() {
        dialog.update();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return dialog.mouseClicked(mouseX, mouseY, button) || region.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return dialog.mouseReleased(mouseX, mouseY, button) || region.m_6348_(mouseX, mouseY, button);
    }
}
