/*
 * Presents a target player's greed board while reusing the client-side greed state that holds the
 * local player's tree. m_6305_ marks unlocks as seen whenever that shared tree is no longer the
 * constructor's snapshot, and draws the tier and unspent points on the title row. m_7856_ swaps
 * the parent's interactive tree element for one ArmoryGreedTreeElement fitted inside the tab
 * frame. Both close paths call restoreOwnTree, whose flag limits the write-back to one.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.element.ArmoryGreedTreeElement;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTitleRow;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.compat.ClientVaultBuild;
import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.menu.ArmoryGreedContainer;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.GreedElementContainerScreen;
import iskallia.vault.client.gui.screen.player.board.BoardHudButton;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.greed.GreedTreeElement;
import iskallia.vault.container.GreedContainer;
import iskallia.vault.greed.GreedTree;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

/**
 * Read-only target view of the greed board, backed by {@link ArmoryGreedContainer}. The local player's own
 * tree and greed coins are snapshotted on open and pushed back into {@link ClientGreedTreeData} on close.
 */
public class ArmoryGreedBoardScreen extends GreedElementContainerScreen {

    /**
     * The board is inset by this amount on the left, right and bottom of the tab frame.
     */
    private static final int WINDOW_PADDING = 7;
    /**
     * Height reserved above the board for the title row.
     */
    private static final int WINDOW_TITLE_HEIGHT = 18;
    private static final int TREE_Z = 1;
    /**
     * Created once in m_7856_ and closed in m_7861_. It stays null if setup never got past the
     * scale fit.
     */
    private ArmoryGreedTreeElement board;
    /**
     * Snapshot of the local player's tree; if it is null, nothing is written back on close.
     */
    private GreedTree ownTree;
    private int ownGreedCoins;
    /**
     * Set by the first successful restore, so m_7861_ and m_7379_ together write the snapshot back
     * at most once.
     */
    private boolean restored;

    public ArmoryGreedBoardScreen(GreedContainer container, Inventory inventory, Component title) {
        super(container, inventory, title);
        // Taken in the constructor, so the snapshot comes before any setup or render of this
        // screen.
        this.ownTree = ClientGreedTreeData.getTree();
        this.ownGreedCoins = ClientVaultBuild.greedCoinCount();
    }

    private ArmoryViewData view() {
        return ((ArmoryGreedContainer) this.f_97732_).getView();
    }

    public net.minecraft.network.chat.MutableComponent getTabTitle() {
        return ArmoryTitle.of(this.view().targetName(), "Greed", this.view().online());
    }

    public ISpatial getTabContentSpatial() {
        return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
                .size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
    }

    @Override
    protected void m_7856_() {
        // GUI scale: fit the tree to the view.
        if (ArmoryGuiScale.fit(this)) return;
        // Skipped when fit returns true, in which case the board is also not created on this call.
        super.m_7856_();
        // Strip the parent's tab strip, HUD buttons and labels; the interactive board is replaced by a
        // read-only one.
        this.elementStore.removeElements(SkillTabContainerElement.class);
        this.elementStore.removeElements(BoardHudButton.class);
        this.elementStore.removeElements(LabelElement.class);
        this.addElement(new LabelElement(Spatials.positionXYZ(8, 6, 2), this.getTabTitle(), LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        this.addElement(new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1), ArmoryTab.GREED, this.view().targetUuid())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // The guard makes repeated setup calls reuse one board instead of stacking new ones. The
        // parent's GreedTreeElement is removed only on the first pass.
        if (this.board == null) {
            this.elementStore.removeElements(GreedTreeElement.class);
            this.board = this.addElement(new ArmoryGreedTreeElement(Spatials.zero()));
            this.board.layout((screen, gui, parent, world) -> {
                ISpatial tab = this.getTabContentSpatial();
                // For example, a tab at (x, y) sized 200 by 150 gives a board at (x + 7, y + 18)
                // sized 186 by 125: padding comes off both sides, and the title height plus
                // padding comes off the height.
                world.positionXYZ(tab.x() + WINDOW_PADDING, tab.y() + WINDOW_TITLE_HEIGHT, TREE_Z)
                        .size(tab.width() - WINDOW_PADDING * 2, tab.height() - WINDOW_TITLE_HEIGHT - WINDOW_PADDING);
            });
        }
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // Mark unlocks seen whenever the local player's own tree changed while this screen is open.
        if (ClientGreedTreeData.getTree() != this.ownTree) {
            ClientVaultBuild.markUnlockSeen(ClientGreedTreeData.getTree());
        }
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        // Right-aligned on the title row: the greed tier and, if any, the unspent greed points.
        MutableComponent text = new TextComponent("Greed Tier ").m_130940_(ChatFormatting.WHITE)
                .m_7220_(new TextComponent(String.valueOf(this.view().greedTier()))
                        .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(5635925))));
        // With tier 3 and 2 unspent, the row reads "Greed Tier 3   2 unspent greed points"; with 0
        // unspent, only "Greed Tier 3" is shown.
        int unspent = this.view().greedUnspent();
        if (unspent > 0) {
            text.m_7220_(new TextComponent("   ").m_130940_(ChatFormatting.WHITE)).m_7220_(new TextComponent(String.valueOf(unspent))
                    .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(5635925))));
            text.m_7220_(new TextComponent(unspent == 1 ? " unspent greed point" : " unspent greed points")
                    .m_130940_(ChatFormatting.WHITE));
        }
        ArmoryTitleRow.renderRight(this, poseStack, text);
    }

    @Override
    public void m_7861_() {
        // Restore the local player's own board and the GUI scale before the parent closes.
        this.restoreOwnTree();
        ArmoryGuiScale.restore();
        super.m_7861_();
        // The board is closed only after the parent's handling, and it is null when every setup
        // call returned early from fit.
        if (this.board != null) {
            this.board.close();
        }
    }

    /** Restores the local player's own board before the parent handles the close. */
    @Override
    public void m_7379_() {
        this.restoreOwnTree();
        super.m_7379_();
    }

    private void restoreOwnTree() {
        // With no snapshot, nothing is written and restored stays false.
        if (this.restored || this.ownTree == null) {
            return;
        }
        this.restored = true;
        // Rebuilds a greed tree message from the snapshot tree and coin count and passes it to
        // ClientGreedTreeData.updateTree.
        ClientGreedTreeData.updateTree(VaultBuild.greedTreeMessage(this.ownTree, this.ownGreedCoins));
    }
}
