/*
 * Builds the research tab of the armory view on the vault mod's researches screen, with its own
 * dialog, pan region, title and tab strip. Unlike the prestige tab, it wraps the dialog and pan in
 * ArmorySplitTabContent and passes in the view data as well. All target details come from the
 * ArmoryViewData on the screen's ArmorySkillContainer. ArmoryGuiScale.fit guards setup in m_7856_,
 * and ArmoryGuiScale.restore runs in m_7861_ ahead of the superclass.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.ArmorySplitTabContent;
import hu.sellalix.armory.client.dialog.ArmoryResearchDialog;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTitleRow;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.client.pan.ArmoryResearchPanRegion;
import hu.sellalix.armory.menu.ArmorySkillContainer;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.ResearchesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.legacy.TabContent;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.research.ResearchTree;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

public class ArmoryResearchScreen extends ResearchesElementContainerScreen {

    public ArmoryResearchScreen(NBTElementContainer<ResearchTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    private ArmoryViewData view() {
        // Requires the screen's f_97732_ to be an ArmorySkillContainer; any other container type
        // throws ClassCastException here.
        return ((ArmorySkillContainer) this.f_97732_).getView();
    }

    public TabContent getTabContent() {
        // The research tree comes from getResearchTree directly, with no cast, and the pan region
        // wraps this same dialog.
        ArmoryResearchDialog dialog = new ArmoryResearchDialog(this.getResearchTree(), this);
        ArmoryResearchPanRegion pan = new ArmoryResearchPanRegion(dialog, this);
        return new ArmorySplitTabContent(this, dialog, pan, this.view());
    }

    public ISpatial getTabContentSpatial() {
        // Same origin and standard size as the other tree tabs, which keeps the title and tab
        // strip in the same place across tabs.
        return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
                .size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
    }

    public MutableComponent getTabTitle() {
        return ArmoryTitle.of(this.view().targetName(), "Research", this.view().online());
    }

    @Override
    protected void m_7856_() {
        if (ArmoryGuiScale.fit(this)) {
            return;
        }
        super.m_7856_();
        // The removal is by class, so it has to come after the superclass adds its elements and
        // before the armory title label is added.
        this.elementStore.removeElements(SkillTabContainerElement.class);
        this.elementStore.removeElements(LabelElement.class);
        this.addElement(new LabelElement(Spatials.positionXYZ(8, 6, 2),
                this.getTabTitle(), LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // Placed 28 pixels above the content area's top edge and re-translated by
        // getTabContentSpatial on each layout.
        this.addElement(new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1),
                ArmoryTab.RESEARCHES, this.view().targetUuid())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
    }

    protected void renderPointOverlay(PoseStack poseStack) {
        int points = this.view().unspentKnowledgePoints();
        // No overlay is drawn while no knowledge points are unspent or the count is negative.
        if (points <= 0) {
            return;
        }
        MutableComponent text = new TextComponent(String.valueOf(points))
                .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(4249521)));
        // Pluralised on the exact count: 1 gives "1 unspent knowledge point", 2 gives "2 unspent
        // knowledge points".
        text.m_7220_(new TextComponent(" unspent knowledge point" + (points == 1 ? "" : "s"))
                .m_130940_(ChatFormatting.WHITE));
        ArmoryTitleRow.renderRight(this, poseStack, text);
    }

    @Override
    public void m_7861_() {
        ArmoryGuiScale.restore();
        super.m_7861_();
    }
}
