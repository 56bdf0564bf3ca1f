// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.board.BoardHudButton: a button
// of the skill board's HUD (one that does nothing in the stand-in host).
package iskallia.vault.client.gui.screen.player.board;

import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.NineSliceButtonElement;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

public class BoardHudButton extends NineSliceButtonElement<BoardHudButton> {
    public BoardHudButton(ISpatial spatial) {
        super(spatial, ScreenTextures.BUTTON_EMPTY_TEXTURES, () -> {});
    }
}
