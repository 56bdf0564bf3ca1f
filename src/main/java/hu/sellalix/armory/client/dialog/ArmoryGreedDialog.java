package hu.sellalix.armory.client.dialog;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.screen.player.GreedElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.GreedDialog;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;

/**
 * Read-only greed detail dialog.
 */
public class ArmoryGreedDialog extends GreedDialog {

    /** Left inset of the footer button. */
    private static final int FOOTER_INSET_LEFT = 10;
    /** Total horizontal inset (left + right) of the footer button. */
    private static final int FOOTER_INSET_TOTAL = 20;
    /** Top of the footer button, measured up from the dialog bottom. */
    private static final int FOOTER_BOTTOM = 35;
    /** Height of the footer button. */
    private static final int FOOTER_HEIGHT = 20;
    /** z offset for the re-drawn button, above the base render. */
    private static final int COVER_DEPTH = 200;
    /** Cursor position passed to the base render so nothing counts as hovered. */
    private static final int NO_CURSOR = 0xC0000000;

    public ArmoryGreedDialog(GreedElementContainerScreen screen) {
        super(screen);
    }

    @Override
    public void update() {
        super.update();
        if (this.learnButton != null) {
            this.learnButton.f_93623_ = false;
        }
    }

    @Override
    public void render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // NO_CURSOR is a large negative int, far outside any bounds, so the base render treats
        // nothing as hovered.
        super.render(poseStack, NO_CURSOR, NO_CURSOR, partialTick);
        // bounds stays null until setBounds runs, and without it there is no footer to place.
        if (this.bounds == null) {
            return;
        }
        // Footer geometry. For example, bounds x=100, y=50, 200×250 give a width of 180, a left of
        // 110 and a top of 265.
        int footerWidth = this.bounds.width - FOOTER_INSET_TOTAL;
        int footerLeft = this.bounds.x + FOOTER_INSET_LEFT;
        int footerTop = this.bounds.y + this.bounds.height - FOOTER_BOTTOM;

        // Calls super on purpose, because this class's own override always returns false. The
        // probe point is the footer's horizontal centre, 10 below its top, which is mid-height of
        // the 20-high button.
        if (!super.isRebirthButtonArea(footerLeft + footerWidth / 2.0, footerTop + FOOTER_HEIGHT / 2)) {
            return; // the base shows no rebirth button
        }
        // Draw the rebirth button again as a disabled one above the base render.
        Minecraft minecraft = Minecraft.m_91087_();
        String label = "Take Trials";
        poseStack.m_85836_();
        // COVER_DEPTH lifts the re-drawn button over the one the base render already drew.
        poseStack.m_85837_(0.0, 0.0, COVER_DEPTH);
        ScreenTextures.BUTTON_EMPTY_PURPLE_DISABLED.blit(poseStack, footerLeft, footerTop, 0, footerWidth, FOOTER_HEIGHT);
        // Centres the label. With a width of 180 and text 60 wide, x = 110 + 60 = 170.
        minecraft.f_91062_.m_92883_(
                poseStack,
                label,
                footerLeft + (footerWidth - minecraft.f_91062_.m_92895_(label)) / 2.0F,
                footerTop + 6.0F,
                11184810);
        poseStack.m_85849_();
    }

    @Override
    public boolean isRebirthButtonArea(double x, double y) {
        // No point ever hits the rebirth button, so it cannot be pressed here.
        return false;
    }

    @Override
    public void setBounds(Rectangle bounds) {
        super.setBounds(
                ArmoryTreeLayout.dialogBounds(
                        Minecraft.m_91087_().f_91080_));
    }
}
