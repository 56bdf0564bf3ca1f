/*
 * Places the tree panel and its side dialog on screen, centring them as one block of fixed
 * standard size. On small screens the panel shrinks in width and height while the dialog stays 170
 * wide and rises DIALOG_RISE above the panel. panBounds and dialogBounds share originX, originY
 * and totalWidth, and dialogBounds is derived from panBounds.
 */
package hu.sellalix.armory.client.element;

import java.awt.Rectangle;

import net.minecraft.client.gui.screens.Screen;

/** Screen layout of the tree panel and the dialog beside it. */
public final class ArmoryTreeLayout {
    public static final int PAN_WIDTH = 320;
    public static final int DIALOG_WIDTH = 170;
    public static final int HEIGHT = 260;
    public static final int GAP = 15;
    public static final int DIALOG_RISE = 18;
    public static final int FRAME_INSET_X = 9;

    private static final int TOP_MARGIN = 52;
    private static final int BOTTOM_MARGIN = 16;

    private ArmoryTreeLayout() {
    }

    public static int standardWidth() {
        return FRAME_INSET_X + PAN_WIDTH + GAP + DIALOG_WIDTH;
    }

    public static int overlayBaseline(Screen screen) {
        return originY(screen) - 12;
    }

    public static int overlayRight(Screen screen) {
        return originX(screen) + FRAME_INSET_X + totalWidth(screen);
    }

    public static int standardHeight() {
        return HEIGHT + DIALOG_RISE;
    }

    /**
     * On a 427x240 screen, originX is 4, originY 34 and totalWidth 411, so the panel is 226 wide
     * (411 minus 185) and 172 tall at (13, 52). The dialog then sits at (254, 34), 170 by 190,
     * ending at x 424, the value overlayRight also returns.
     */
    public static Rectangle panBounds(Screen screen) {
        int panWidth = totalWidth(screen) - DIALOG_WIDTH - GAP;
        return new Rectangle(originX(screen) + FRAME_INSET_X, originY(screen) + DIALOG_RISE,
                panWidth, height(screen));
    }

    public static Rectangle dialogBounds(Screen screen) {
        Rectangle pan = panBounds(screen);
        return new Rectangle(pan.x + pan.width + GAP, pan.y - DIALOG_RISE, DIALOG_WIDTH,
                pan.height + DIALOG_RISE);
    }

    private static int totalWidth(Screen screen) {
        int wanted = PAN_WIDTH + GAP + DIALOG_WIDTH;
        // Screen width minus 8 pixels per side, clamped to 220..505. Below a 220 pixel screen it
        // is wider than the screen.
        return Math.min(wanted, Math.max(220, screen.f_96543_ - 8 * 2));
    }

    private static int height(Screen screen) {
        // Screen height minus 68 pixels of margin, clamped to 120..260.
        return Math.min(HEIGHT, Math.max(120, screen.f_96544_ - TOP_MARGIN - BOTTOM_MARGIN));
    }

    public static int originX(Screen screen) {
        return Math.max(4, (screen.f_96543_ - standardWidth()) / 2);
    }

    public static int originY(Screen screen) {
        // The floor of 34 keeps overlayBaseline, 12 above this, at 22 or more.
        return Math.max(34, (screen.f_96544_ - standardHeight()) / 2);
    }
}
