// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.GreedElementContainerScreen:
// the board-style greed tab: the greed tree, and the board's HUD button added at each init. It
// declares the legacy dialog and pan region, which a board build leaves empty; when set, they are
// drawn over the tab's area and take its clicks.
package iskallia.vault.client.gui.screen.player;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.screen.player.board.BoardHudButton;
import iskallia.vault.client.gui.screen.player.greed.GreedTreeElement;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.GreedDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.GreedPanRegion;
import iskallia.vault.container.GreedContainer;

import java.awt.Rectangle;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class GreedElementContainerScreen extends AbstractSkillTabElementContainerScreen<GreedContainer> {
    private GreedDialog greedDialog;
    private GreedPanRegion greedPanRegion;

    public GreedElementContainerScreen(GreedContainer container, Inventory inventory, Component title) {
        super(container, inventory, title);
        addElement(new GreedTreeElement(Spatials.zero(), () -> true));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        addElement(new BoardHudButton(Spatials.zero()));
    }


    @Override
    public void m_96624_() {
        super.m_96624_();
        if (greedDialog != null) {
            greedDialog.update();
        }
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        if (greedPanRegion != null) {
            greedPanRegion.render(poseStack, mouseX, mouseY, partialTick);
        }
        if (greedDialog != null) {
            ISpatial area = getTabContentSpatial();
            greedDialog.setBounds(new Rectangle(area.x(), area.y(), area.width(), area.height()));
            greedDialog.render(poseStack, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return super.m_6375_(mouseX, mouseY, button)
                || greedDialog != null && greedDialog.mouseClicked(mouseX, mouseY, button)
                || greedPanRegion != null && greedPanRegion.m_6375_(mouseX, mouseY, button);
    }
}
