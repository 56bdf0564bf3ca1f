package hu.sellalix.armory.client;

import com.mojang.blaze3d.platform.Window;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * Steps the window's GUI scale down while the armory is open, so the standard tree canvas
 * plus its tab room and margins fits the window. The player's own GUI scale is restored when
 * the screen closes.
 */
public final class ArmoryGuiScale {

    private static final int TAB_ROOM = 28;
    private static final int MARGIN = 4;
    /** The standard tree canvas plus margins. */
    private static final int NEEDED_WIDTH = ArmoryTreeLayout.standardWidth() + 8;
    /**
     * Two tab rows plus a margin. A 200-pixel-high tree, for example, needs 200 + 56 + 4 = 260.
     */
    private static final int NEEDED_HEIGHT =
            ArmoryTreeLayout.standardHeight() + 2 * TAB_ROOM + MARGIN;

    /** Whether the window scale was lowered, so closing knows to restore it. */
    private static boolean lowered;

    private ArmoryGuiScale() {
    }

    /**
     * Applies the fitting scale for the current resolution.
     *
     * @return {@code true} if the scale changed and the screen was re-initialised.
     */
    public static boolean fit(Screen screen) {
        Minecraft minecraft = Minecraft.m_91087_();
        Window window = minecraft.m_91268_();
        int playerScale = playerScale(minecraft);
        int scale = fittingScale(window, playerScale);
        // Already at the fitting scale, so nothing is set and the screen is not re-initialised. A
        // repeated call at the same resolution is a no-op.
        if (scale == (int) window.m_85449_()) {
            return false;
        }
        window.m_85378_(scale);
        // When the fitting scale equals the player's own, nothing needs restoring later, so the
        // flag stays false.
        lowered = scale != playerScale;
        // Re-initialises with the scaled size so widgets are laid out for the new scale.
        screen.m_6575_(minecraft, window.m_85445_(), window.m_85446_());
        return true;
    }

    /** Restores the player's GUI scale if {@link #fit} lowered it — idempotent. */
    public static void restore() {
        if (!lowered) {
            return;
        }
        // Cleared before the scale is set, so a second call does nothing.
        lowered = false;
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91268_().m_85378_(playerScale(minecraft));
    }

    private static int playerScale(Minecraft minecraft) {
        return minecraft.m_91268_().m_85385_(
                minecraft.f_91066_.f_92072_, minecraft.m_91390_());
    }

    private static int fittingScale(Window window, int playerScale) {
        // Searches only downward from the player's scale, never above it. When nothing fits, scale
        // 1 is used even though the canvas may still overflow.
        for (int scale = playerScale; scale > 1; scale--) {
            if (scaled(window.m_85441_(), scale) >= NEEDED_WIDTH
                    && scaled(window.m_85442_(), scale) >= NEEDED_HEIGHT) {
                return scale;
            }
        }
        return 1;
    }

    /** The window's own GUI-scale rounding: ceiling division keeps fractions visible. */
    private static int scaled(int pixels, int scale) {
        int whole = pixels / scale;
        // 1921 pixels at scale 2 gives 960 whole plus a remainder, so 961.
        return pixels % scale != 0 ? whole + 1 : whole;
    }
}
