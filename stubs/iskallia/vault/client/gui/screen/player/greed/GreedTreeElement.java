// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.greed.GreedTreeElement: the
// board of the client's greed tree.
package iskallia.vault.client.gui.screen.player.greed;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.screen.player.board.AbstractBoardElement;

import java.util.function.BooleanSupplier;

public class GreedTreeElement extends AbstractBoardElement<GreedTreeElement> {
    public GreedTreeElement(ISpatial spatial, BooleanSupplier interactive) {
        super(spatial, () -> ClientGreedTreeData.getTree().getLearnedNodes());
    }
}
