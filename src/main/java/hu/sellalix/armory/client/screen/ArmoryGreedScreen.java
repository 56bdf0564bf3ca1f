/*
 * Shows the greed tree of the player described by an ArmoryGreedContainer's view data, reusing
 * GreedElementContainerScreen. Each m_7856_ call rebuilds the stock elements, then swaps the stock
 * tab row and labels for an armory title and tab strip, and writes armory dialog and pan-region
 * objects into the parent's fields by reflection. The first call also saves the viewer's own
 * client-side greed tree, which m_7861_ or m_7379_ pushes back exactly once. Rendering adds a tier
 * and unspent-points line, and clicks outside the tab strip and pan bounds are swallowed.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.dialog.ArmoryGreedDialog;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTitleRow;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.client.pan.ArmoryGreedPanRegion;
import hu.sellalix.armory.menu.ArmoryGreedContainer;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.GreedElementContainerScreen;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.GreedDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.GreedPanRegion;
import iskallia.vault.container.GreedContainer;
import iskallia.vault.greed.GreedTree;
import iskallia.vault.network.message.GreedTreeMessage;

import java.lang.reflect.Field;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

/**
 * Greed tree screen for a viewed player. Reuses {@link GreedElementContainerScreen}, swaps in the armory dialog and
 * pan region, and restores the viewer's own client-side greed tree when the screen closes.
 */
public class ArmoryGreedScreen extends GreedElementContainerScreen {

    /**
     * Stays null until m_7856_ runs past the scale check, which is why the click handler tests it
     * for null.
     */
    private ArmoryTabStrip tabStrip;
    /**
     * Only the first m_7856_ call that reaches the end stores this, so later calls never overwrite
     * the saved tree.
     */
    private GreedTree ownTree;
    /**
     * Both m_7861_ and m_7379_ call restoreOwnTree, and this flag makes the restore happen at most
     * once.
     */
    private boolean restored;

    public ArmoryGreedScreen(GreedContainer container, Inventory inventory, Component component) {
        super(container, inventory, component);
    }

    /**
     * The container must be an ArmoryGreedContainer, or this cast throws ClassCastException.
     */
    private ArmoryViewData view() {
        return ((ArmoryGreedContainer) this.f_97732_).getView();
    }

    public MutableComponent getTabTitle() {
        ArmoryViewData view = this.view();
        return ArmoryTitle.of(view.targetName(), "Greed", view.online());
    }

    @Override
    protected void m_7856_() {
        // When ArmoryGuiScale.fit returns true, this call returns before building any element or
        // saving the tree.
        if (ArmoryGuiScale.fit(this)) {
            return;
        }
        // Replace the stock tab row and title with the armory title and tab strip.
        super.m_7856_();
        // This has to run after super.m_7856_, which creates the elements being removed.
        this.elementStore.removeElements(SkillTabContainerElement.class);
        this.elementStore.removeElements(LabelElement.class);
        this.addElement(new LabelElement(
                Spatials.positionXYZ(8, 6, 2),
                this.getTabTitle(),
                LabelTextStyle.defaultStyle()
            )
            .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // Anchor the tab strip relative to the tab content area
        this.tabStrip = this.addElement(new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1), ArmoryTab.GREED, this.view().targetUuid())
            .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // Runs after the parent setup, so the armory replacements are the values left in the
        // fields once setup ends.
        this.pinPanels();
        if (this.ownTree == null) {
            this.ownTree = ClientGreedTreeData.getTree();
        }
    }

    /**
     * The title and tab strip translate by this spatial in each layout pass, so they follow any
     * change in ArmoryTreeLayout's origin.
     */
    public ISpatial getTabContentSpatial() {
        return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
            .size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
    }

    /**
     * Install {@link ArmoryGreedDialog} and {@link ArmoryGreedPanRegion} in place of the stock
     * {@code GreedDialog}/{@code GreedPanRegion} fields, found by type via reflection.
     */
    private void pinPanels() {
        // A reflective failure is swallowed, and the fields keep whatever they held at that point.
        try {
            Field dialogField = ArmoryGreedScreen.findField(GreedDialog.class);
            Field panField = ArmoryGreedScreen.findField(GreedPanRegion.class);
            // If either field is missing, neither is replaced, so the dialog and pan region stay a
            // matched pair.
            if (dialogField == null || panField == null) {
                return;
            }
            // This one dialog instance is both stored in the field and handed to the pan region.
            ArmoryGreedDialog dialog = new ArmoryGreedDialog(this);
            dialogField.set(this, dialog);
            panField.set(this, new ArmoryGreedPanRegion(this, dialog, this.view()));
        } catch (Exception ignored) {
        }
    }

    /**
     * Only fields declared directly on GreedElementContainerScreen are scanned, and the first one
     * whose type is assignable to the requested class wins; setAccessible lets private fields be
     * written.
     */
    private static Field findField(Class<?> type) {
        for (Field field : GreedElementContainerScreen.class.getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // The stock screen draws first, and the tier line goes on top of it.
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
        ArmoryViewData view = this.view();
        // The tier number and the unspent count use the same colour value, while the surrounding
        // words are white.
        MutableComponent tierText = new TextComponent("Greed Tier ").m_130940_(ChatFormatting.WHITE).m_7220_(
            new TextComponent(String.valueOf(view.greedTier())).m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(5635925)))
        );
        int unspent = view.greedUnspent();
        // For example, tier 3 with 1 unspent gives "Greed Tier 3   1 unspent greed point", and 2
        // unspent ends in "points". A count of zero or less shows only the tier.
        if (unspent > 0) {
            tierText.m_7220_(new TextComponent("   ").m_130940_(ChatFormatting.WHITE))
                .m_7220_(new TextComponent(String.valueOf(unspent)).m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(5635925))))
                .m_7220_(new TextComponent(unspent == 1 ? " unspent greed point" : " unspent greed points").m_130940_(ChatFormatting.WHITE));
        }
        ArmoryTitleRow.renderRight(this, poseStack, tierText);
    }

    @Override
    public void m_7861_() {
        // The tree is restored before the GUI scale is restored and before the parent's own
        // teardown.
        this.restoreOwnTree();
        ArmoryGuiScale.restore();
        super.m_7861_();
    }

    @Override
    public void m_7379_() {
        this.restoreOwnTree();
        super.m_7379_();
    }

    private void restoreOwnTree() {
        // Nothing is restored if no tree was saved, for example when every m_7856_ call returned
        // early.
        if (this.restored || this.ownTree == null) {
            return;
        }
        this.restored = true;
        // The saved tree goes back through the normal update path, wrapped in a new
        // GreedTreeMessage.
        ClientGreedTreeData.updateTree(new GreedTreeMessage(this.ownTree));
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only clicks on the tab strip or inside the pan region reach the stock handling
        boolean allowed = (this.tabStrip != null && this.tabStrip.contains(mouseX, mouseY)) || this.isInsidePanRegion(mouseX, mouseY);
        if (!allowed) {
            // Returning true marks the click as handled, so it goes no further.
            return true;
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private boolean isInsidePanRegion(double mouseX, double mouseY) {
        // The bounds come from ArmoryTreeLayout for this screen and are recomputed on every click.
        return ArmoryTreeLayout.panBounds(this).contains(mouseX, mouseY);
    }
}
