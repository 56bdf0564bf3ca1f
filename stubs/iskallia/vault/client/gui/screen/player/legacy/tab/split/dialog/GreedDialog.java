// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.GreedDialog:
// the greed tree's detail panel, with the "Take Trials" rebirth button along its footer.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.screen.player.GreedElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;

public class GreedDialog extends AbstractDialog<GreedElementContainerScreen> {
    public GreedDialog(GreedElementContainerScreen screen) {
        super(screen);
    }

    /** The footer button: 10 in from each side, 35 up from the bottom, 20 high. */
    private Rectangle rebirthButton() {
        return new Rectangle(bounds.x + 10, bounds.y + bounds.height - 35, bounds.width - 20, 20);
    }

    @Override
    public void render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        super.render(poseStack, mouseX, mouseY, partialTick);
        if (bounds != null) {
            Rectangle button = rebirthButton();
            Minecraft.m_91087_().f_91062_.m_92883_(poseStack, "Take Trials", button.x, button.y + 6, 0xFFFFFF);
        }
    }

    public boolean isRebirthButtonArea(double x, double y) {
        return bounds != null && rebirthButton().contains(x, y);
    }
}
