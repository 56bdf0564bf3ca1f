/*
 * Builds the talent screen from a viewed player's data rather than the local player's. view()
 * reads the container as an ArmorySkillContainer and supplies the target's name, online flag, UUID
 * and unspent points. getTabContent hands one ArmoryTalentDialog to both the split content and the
 * pan region. The title label and ArmoryTabStrip are placed relative to getTabContentSpatial, so
 * they move with the ArmoryTreeLayout origin.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.ArmorySplitTabContent;
import hu.sellalix.armory.client.dialog.ArmoryTalentDialog;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTitleRow;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.client.pan.ArmoryTalentPanRegion;
import hu.sellalix.armory.menu.ArmorySkillContainer;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.legacy.TabContent;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.TalentTree;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

/**
 * The talent screen for a viewed player. It swaps the skill-tree dialog for the
 * pan/zoom one and draws the header itself.
 */
public class ArmoryTalentScreen extends TalentsElementContainerScreen {

    public ArmoryTalentScreen(NBTElementContainer<TalentTree> elementContainer, Inventory playerInventory, Component title) {
        super(elementContainer, playerInventory, title);
    }

    private ArmoryViewData view() {
        // Assumes the menu is always an ArmorySkillContainer; any other type throws
        // ClassCastException. The view is re-read on every call rather than cached.
        return ((ArmorySkillContainer) this.f_97732_).getView();
    }

    @Override
    public TabContent getTabContent() {
        // The split content and the pan region both receive this single dialog instance, so they
        // act on the same tree.
        ArmoryTalentDialog dialog = new ArmoryTalentDialog((TalentTree) this.getSkillTree(), this);
        return new ArmorySplitTabContent(this, dialog,
                new ArmoryTalentPanRegion(dialog, this), view());
    }

    @Override
    public ISpatial getTabContentSpatial() {
        // The header offsets in m_7856_ are measured from this rectangle's corner, so moving the
        // origin moves the title and tab strip too.
        return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
                .size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
    }

    @Override
    public MutableComponent getTabTitle() {
        return ArmoryTitle.of(view().targetName(), "Talents", view().online());
    }

    @Override
    protected void m_7856_() {
        // When fit returns true, the superclass setup and every element below are skipped for this
        // pass.
        if (ArmoryGuiScale.fit(this)) {
            return;
        }
        super.m_7856_();
        // Our title row is the header; the stock tab strip (which paints over it) and
        // the stock title go.
        this.elementStore.removeElements(SkillTabContainerElement.class);
        // This clears every LabelElement the superclass added, not only its title, so the
        // replacement title must be added after this line or it would be removed as well.
        this.elementStore.removeElements(LabelElement.class);
        this.addElement((new LabelElement(Spatials.positionXYZ(8, 6, 2), this.getTabTitle(), LabelTextStyle.defaultStyle()))
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));

        // A negative y sets the strip above the content's top edge, and z 1 keeps it beneath the
        // title label at z 2.
        this.addElement((new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1),
                ArmoryTab.TALENTS, this.view().targetUuid()))
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
    }

    @Override
    protected void renderPointOverlay(PoseStack matrixStack) {
        int unspent = this.view().unspentSkillPoints();
        // Zero or negative counts draw nothing at all.
        if (unspent <= 0) {
            return;
        }
        // The count is gold and the words white, with the plural chosen from the count: 1 gives "1
        // unspent skill point" and 3 gives "3 unspent skill points".
        MutableComponent text = new TextComponent(String.valueOf(unspent))
                .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(0xFFD800)));
        text.m_7220_(new TextComponent(" unspent skill point" + (unspent == 1 ? "" : "s"))
                .m_130940_(ChatFormatting.WHITE));
        ArmoryTitleRow.renderRight(this, matrixStack, text);
    }

    @Override
    public void m_7861_() {
        // The scale is restored before the superclass method runs.
        ArmoryGuiScale.restore();
        super.m_7861_();
    }

}
