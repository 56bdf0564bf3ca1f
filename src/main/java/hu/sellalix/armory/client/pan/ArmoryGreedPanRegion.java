/*
 * Fits the greed tree's pan region into the shared armory layout and draws the viewed player's
 * head over the root node. Each foreground pass lets the parent draw first. It then finds the root
 * node's widget through the node config and draws an enlarged face-and-hat image centred on it,
 * inside the tree's viewport transform.
 */
package hu.sellalix.armory.client.pan;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmorySkinCache;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;

import iskallia.vault.client.gui.screen.player.GreedElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.GreedDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.GreedPanRegion;
import iskallia.vault.client.gui.screen.player.legacy.widget.GreedNodeWidget;
import iskallia.vault.greed.GreedNode;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.util.MiscUtils;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Greed view-mode pan region.
 *
 * <p>After the parent's foreground pass, the viewed player's head is
 * drawn over the root node's widget, using the same viewport
 * transform as the tree.</p>
 */
public class ArmoryGreedPanRegion extends GreedPanRegion {

    private final GreedElementContainerScreen screen;
    /**
     * Supplies the uuid, name and skin value used to fetch the head texture.
     */
    private final ArmoryViewData view;

    public ArmoryGreedPanRegion(GreedElementContainerScreen screen, GreedDialog dialog, ArmoryViewData view) {
        super(screen, dialog);
        this.screen = screen;
        this.view = view;
    }

    /**
     * The midpoint in renderForeground comes from these bounds, so the head stays aligned with the
     * tree.
     */
    public Rectangle getBounds() {
        return ArmoryTreeLayout.panBounds(this.screen);
    }

    @Override
    protected void renderForeground(PoseStack renderStack, Rectangle containerBounds,
                                    int mouseX, int mouseY, float pTicks, List<Runnable> postRender) {
        // The parent draws first so the head is painted over the node widgets, not under them.
        super.renderForeground(renderStack, containerBounds, mouseX, mouseY, pTicks, postRender);

        GreedNodeWidget root = rootWidget();
        if (root == null) return;
        Point2D.Float midpoint = MiscUtils.getMidpoint(this.getBounds());
        // Order matters: move to the bounds midpoint, scale by viewportScale, then shift by
        // viewportTranslation, so node coordinates land where the tree draws them; the first and
        // last calls bracket this transform.
        renderStack.m_85836_();
        renderStack.m_85837_(midpoint.x, midpoint.y, 0.0);
        renderStack.m_85841_(this.viewportScale, this.viewportScale, 1.0F);
        renderStack.m_85837_(this.viewportTranslation.f_82470_, this.viewportTranslation.f_82471_, 0.0);
        this.renderHead(renderStack, root);
        renderStack.m_85849_();
    }

    /**
     * Returns the widget of the first config node marked root; gives null if the config is absent,
     * no node is root, or nodeWidgets lacks that key.
     */
    private GreedNodeWidget rootWidget() {
        if (ModConfigs.GREED_NODES == null) return null;
        for (Map.Entry<String, GreedNode> entry : ModConfigs.GREED_NODES.getNodes().entrySet()) {
            if (entry.getValue().isRoot()) {
                return this.nodeWidgets.get(entry.getKey());
            }
        }
        return null;
    }

    private void renderHead(PoseStack renderStack, GreedNodeWidget root) {
        ResourceLocation skin = ArmorySkinCache.skinFor(view.targetUuid(), view.targetName(), view.skinValue());
        if (skin == null) return;
        int nodeSize = root.m_5711_();
        // The head is twice the node width and offset by half the difference, so it stays centred:
        // a 24-pixel node gives a 48-pixel head starting 12 pixels up and left.
        int headSize = (int)(nodeSize * 2.0f);
        int headX = root.f_93620_ - (headSize - nodeSize) / 2;
        int headY = root.f_93621_ - (headSize - nodeSize) / 2;
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_157456_(0, skin);
        RenderSystem.m_69478_();
        // Face layer, then hat layer, from the 64x64 skin texture.
        GuiComponent.m_93160_(renderStack, headX, headY, headSize, headSize, 8f, 8f, 8, 8, 64, 64);
        GuiComponent.m_93160_(renderStack, headX, headY, headSize, headSize, 40f, 8f, 8, 8, 64, 64);
    }
}
