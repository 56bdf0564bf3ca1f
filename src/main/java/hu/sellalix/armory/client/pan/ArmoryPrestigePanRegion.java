/*
 * Extends the prestige powers pan region only to take its bounds from the same layout helper as
 * the greed region, so both trees fill the same area of their screens.
 */
package hu.sellalix.armory.client.pan;

import hu.sellalix.armory.client.element.ArmoryTreeLayout;

import iskallia.vault.client.gui.screen.player.PrestigePowersElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.PrestigePowersDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.PrestigePowersPanRegion;

import java.awt.Rectangle;

public class ArmoryPrestigePanRegion extends PrestigePowersPanRegion {

    /**
     * Kept so getBounds can pass the screen to the layout helper.
     */
    private final PrestigePowersElementContainerScreen screen;

    public ArmoryPrestigePanRegion(PrestigePowersDialog dialog, PrestigePowersElementContainerScreen screen) {
        super(dialog, screen);
        this.screen = screen;
    }

    public Rectangle getBounds() {
        return ArmoryTreeLayout.panBounds(this.screen);
    }
}
