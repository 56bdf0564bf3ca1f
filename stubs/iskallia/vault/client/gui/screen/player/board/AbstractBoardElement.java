// Stand-in base for Vault Hunters' skill boards (the greed tree, the prestige ladder): a board of
// the client's own tree, drawn as its learned nodes' labels; a click on it is a click on its content.
package iskallia.vault.client.gui.screen.player.board;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.phys.Vec2;

public abstract class AbstractBoardElement<E extends AbstractBoardElement<E>> extends AbstractSpatialElement<E>
        implements IRenderedElement {
    private final Supplier<Collection<String>> nodes;

    protected AbstractBoardElement(ISpatial spatial, Supplier<Collection<String>> nodes) {
        super(spatial);
        this.nodes = nodes;
    }

    @Override
    public void render(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.m_91087_().f_91062_;
        int y = y();
        for (String node : nodes.get()) {
            font.m_92883_(poseStack, node, x(), y, 0xFFFFFF);
            y += font.f_92710_;
        }
    }

    @Override
    public boolean onMouseClicked(double mouseX, double mouseY, int buttonIndex) {
        onContentClicked(new Vec2((float) mouseX - x(), (float) mouseY - y()), buttonIndex);
        return true;
    }

    protected void onContentClicked(Vec2 content, int buttonIndex) {
    }

    /** Lets go of the board when its screen closes. */
    public void close() {
    }
}
