// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.prestige.PrestigeLadderElement:
// the board of the client's prestige tree.
package iskallia.vault.client.gui.screen.player.prestige;

import iskallia.vault.client.data.ClientPrestigePowersData;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.screen.player.board.AbstractBoardElement;

import java.util.function.BooleanSupplier;

public class PrestigeLadderElement extends AbstractBoardElement<PrestigeLadderElement> {
    public PrestigeLadderElement(ISpatial spatial, BooleanSupplier interactive) {
        super(spatial, () -> ClientPrestigePowersData.getTree().labels());
    }
}
