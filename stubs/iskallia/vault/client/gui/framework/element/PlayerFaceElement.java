// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.element.PlayerFaceElement: a named
// player's face (a skin texture, so nothing is drawn in the stand-in host).
package iskallia.vault.client.gui.framework.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;

import java.util.function.Supplier;

public class PlayerFaceElement extends AbstractSpatialElement<PlayerFaceElement> implements IRenderedElement {
    private final Supplier<String> playerName;

    public PlayerFaceElement(IPosition position, ISize size, Supplier<String> playerName) {
        super(Spatials.positionXYZ(position).size(size.width(), size.height()));
        this.playerName = playerName;
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }
}
