// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.widget.GreedNodeWidget:
// a greed node on the board.
package iskallia.vault.client.gui.screen.player.legacy.widget;

import net.minecraft.client.gui.components.AbstractWidget;

public class GreedNodeWidget extends AbstractWidget {
    public GreedNodeWidget(int x, int y, int size) {
        super(x, y, size, size);
    }
}
