// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog:
// a skill tab's detail panel, in its modern form: its centre button (the whole panel, in the
// stand-in) is a hit of its motion input, and a click on it learns while the learn button is active.
// Update makes the learn and regret buttons active.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.player.AbstractSkillTabElementContainerScreen;

import java.awt.Rectangle;

import net.minecraft.client.gui.components.Button;

public abstract class AbstractDialog<S extends AbstractSkillTabElementContainerScreen<?>> {
    protected final S screen;
    protected Rectangle bounds;
    protected Button learnButton = new Button(0, 0, 0, 0, this::sendUpgradeMessage);
    protected Button regretButton = new Button(0, 0, 0, 0, () -> {});
    private final OptionsCanvas canvas = new OptionsCanvas();
    private final OptionsInput motion = new OptionsInput();

    protected AbstractDialog(S screen) {
        this.screen = screen;
    }

    public void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    public void update() {
        learnButton.f_93623_ = true;
        regretButton.f_93623_ = true;
    }

    public void render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        motion.beginFrame(mouseX, mouseY);
        if (bounds != null) {
            motion.hit(canvas, "center", bounds.x, bounds.y, bounds.width, bounds.height).onClick(() -> {
                if (learnButton.f_93623_) {
                    sendUpgradeMessage();
                }
            });
        }
        motion.endFrame();
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return motion.mousePressed(mouseX, mouseY, button);
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return motion.mouseReleased(mouseX, mouseY, button);
    }

    /** Learns the selected skill; the stand-in host has no skill selected, so nothing is sent. */
    protected void sendUpgradeMessage() {
    }

    public boolean isModern() {
        return true;
    }

    public OptionsInput motion() {
        return motion;
    }
}
