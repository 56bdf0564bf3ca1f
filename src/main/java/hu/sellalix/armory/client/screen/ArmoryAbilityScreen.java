/*
 * Shows another player's ability tree inside the Abilities screen, reading its data from the
 * ArmoryViewData carried by an ArmorySkillContainer. getTabContent pairs an ArmoryAbilityDialog
 * with an ArmoryAbilityPanRegion over the same dialog and wraps both in ArmorySplitTabContent.
 * getTabContentSpatial anchors the title and tab strip that m_7856_ lays out. The GUI scale fitted
 * during setup is restored in m_7861_ before the parent's own handling runs.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.ArmorySplitTabContent;
import hu.sellalix.armory.client.dialog.ArmoryAbilityDialog;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTitleRow;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.client.pan.ArmoryAbilityPanRegion;
import hu.sellalix.armory.menu.ArmorySkillContainer;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.element.NineSliceElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.AbilitiesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.legacy.TabContent;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.AbilityTree;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

public class ArmoryAbilityScreen extends AbilitiesElementContainerScreen {

    public ArmoryAbilityScreen(NBTElementContainer<AbilityTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    private ArmoryViewData view() {
        // The screen must be opened over an ArmorySkillContainer; any other container type makes
        // this cast throw a ClassCastException.
        return ((ArmorySkillContainer) this.f_97732_).getView();
    }

    public TabContent getTabContent() {
        ArmoryAbilityDialog dialog = new ArmoryAbilityDialog(this.getAbilityTree(), this);
        // The pan region gets the same dialog instance, so its modern-mode check always agrees
        // with the dialog.
        ArmoryAbilityPanRegion pan = new ArmoryAbilityPanRegion(dialog, this);
        return new ArmorySplitTabContent(this, dialog, pan, view());
    }

    public ISpatial getTabContentSpatial() {
        // This is recomputed from the layout on each call, so elements positioned against it
        // follow any change in the screen's origin.
        return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
                .size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
    }

    public MutableComponent getTabTitle() {
        return ArmoryTitle.of(this.view().targetName(), "Abilities", this.view().online());
    }

    @Override
    protected void m_7856_() {
        // GUI scale: fit the tree to the view.
        if (ArmoryGuiScale.fit(this)) return;
        // When fit returns true, this line and everything below it are skipped, so no parent
        // elements are built and nothing is replaced on that call.
        super.m_7856_();
        // Replace the parent's title and skill-tab strip with our own title and tab strip.
        this.elementStore.removeElements(SkillTabContainerElement.class);
        // Labels are cleared before the new title is added; in the other order this removal would
        // also take out the new title.
        this.elementStore.removeElements(LabelElement.class);
        // The title sits 8 right and 6 down from the tab content's corner at z 2, and the layout
        // callback re-anchors it on each layout pass.
        this.addElement(new LabelElement(Spatials.positionXYZ(8, 6, 2), this.getTabTitle(), LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // The strip sits 15 right and 28 above the tab content's top edge at z 1, with ABILITIES
        // as the active tab for the target's UUID.
        this.addElement(new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1), ArmoryTab.ABILITIES, this.view().targetUuid())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // Drop the keybind-lock elements and the 20x28 nine-slice frames.
        this.elementStore.removeElements(element -> element.getClass().getName().contains("AbilityKeybindLock"));
        // Only nine-slice elements exactly 20 wide and 28 high match; frames of any other size
        // stay.
        this.elementStore
                .removeElements(element -> element instanceof NineSliceElement<?> nineSlice && nineSlice.width() == 20 && nineSlice.height() == 28);
    }

    protected void renderPointOverlay(PoseStack poseStack) {
        int points = this.view().unspentSkillPoints();
        // Zero or negative counts draw nothing. Otherwise 1 gives "1 unspent skill point" and 3
        // gives "3 unspent skill points", with the number in a fixed color and the rest in white.
        if (points <= 0) {
            return;
        }
        MutableComponent text = new TextComponent(String.valueOf(points))
                .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(16766976)));
        text.m_7220_(new TextComponent(" unspent skill point" + (points == 1 ? "" : "s")).m_130940_(ChatFormatting.WHITE));
        ArmoryTitleRow.renderRight(this, poseStack, text);
    }

    @Override
    public void m_7861_() {
        // Restore the GUI scale before the parent closes.
        ArmoryGuiScale.restore();
        super.m_7861_();
    }
}
