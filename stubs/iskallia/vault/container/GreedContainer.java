// Stand-in for Vault Hunters' iskallia.vault.container.GreedContainer: the greed screen's menu.
package iskallia.vault.container;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class GreedContainer extends AbstractContainerMenu {
    public GreedContainer(int windowId) {
        super(null, windowId);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
