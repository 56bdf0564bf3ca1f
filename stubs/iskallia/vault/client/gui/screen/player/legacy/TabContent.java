// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.TabContent: what a skill
// tab shows in its content area; this one shows nothing.
package iskallia.vault.client.gui.screen.player.legacy;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

public class TabContent {
    /** Draws the content and returns the tooltips to draw after everything else. */
    public List<Runnable> render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        return List.of();
    }

    public void update() {
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }
}
