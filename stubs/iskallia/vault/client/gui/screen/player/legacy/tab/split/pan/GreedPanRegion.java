// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.GreedPanRegion:
// the greed board: a widget per configured node, drawn through a viewport (unpanned and unscaled
// in the stand-in host), labelled with the client's learned nodes.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.pan;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.gui.screen.player.GreedElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.GreedDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;
import iskallia.vault.client.gui.screen.player.legacy.widget.GreedNodeWidget;
import iskallia.vault.init.ModConfigs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.phys.Vec2;

public class GreedPanRegion extends AbstractPanRegion<GreedElementContainerScreen> {
    protected final Map<String, GreedNodeWidget> nodeWidgets = new LinkedHashMap<>();
    protected float viewportScale = 1.0F;
    protected Vec2 viewportTranslation = new Vec2(0, 0);

    public GreedPanRegion(GreedElementContainerScreen screen, GreedDialog dialog) {
        super(screen, () -> List.copyOf(ClientGreedTreeData.getTree().getLearnedNodes()));
        ModConfigs.GREED_NODES.getNodes().forEach((id, node) ->
                nodeWidgets.put(id, new GreedNodeWidget(node.x(), node.y(), node.size())));
    }
}
