// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion:
// the pannable tree of a skill tab, over the tab content's area; it draws its nodes' labels (the
// learned ones) down its left edge.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.spi;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.screen.player.AbstractSkillTabElementContainerScreen;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractPanRegion<S extends AbstractSkillTabElementContainerScreen<?>> implements GuiEventListener {
    protected final S screen;
    private final Supplier<List<String>> nodes;

    protected AbstractPanRegion(S screen, Supplier<List<String>> nodes) {
        this.screen = screen;
        this.nodes = nodes;
    }

    public Rectangle getBounds() {
        ISpatial area = screen.getTabContentSpatial();
        return new Rectangle(area.x(), area.y(), area.width(), area.height());
    }

    public void render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        List<Runnable> postRender = new ArrayList<>();
        renderForeground(poseStack, getBounds(), mouseX, mouseY, partialTick, postRender);
        postRender.forEach(Runnable::run);
    }

    protected void renderForeground(PoseStack poseStack, Rectangle containerBounds, int mouseX, int mouseY,
            float partialTick, List<Runnable> postRender) {
        Font font = Minecraft.m_91087_().f_91062_;
        int y = containerBounds.y;
        for (String node : nodes.get()) {
            font.m_92883_(poseStack, node, containerBounds.x, y, 0xFFFFFF);
            y += font.f_92710_;
        }
    }
}
