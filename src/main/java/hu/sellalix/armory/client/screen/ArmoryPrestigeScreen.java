/*
 * Builds the prestige-powers tab of the armory view on the vault mod's prestige screen, with its
 * own dialog, pan region, title and tab strip. The title, the tab strip target and the
 * unspent-point overlay all read the ArmoryViewData held by the screen's ArmorySkillContainer.
 * Setup in m_7856_ is skipped whenever ArmoryGuiScale.fit returns true. m_7861_ calls
 * ArmoryGuiScale.restore before the superclass, so the two calls bracket the screen.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.dialog.ArmoryPrestigeDialog;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTitleRow;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.client.pan.ArmoryPrestigePanRegion;
import hu.sellalix.armory.menu.ArmorySkillContainer;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.PrestigePowersElementContainerScreen;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.legacy.SplitTabContent;
import iskallia.vault.client.gui.screen.player.legacy.TabContent;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.PrestigeTree;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

public class ArmoryPrestigeScreen extends PrestigePowersElementContainerScreen {

    public ArmoryPrestigeScreen(NBTElementContainer<PrestigeTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    /**
     * Casts the f_97732_ field to ArmorySkillContainer, so a container of any other type given to
     * the constructor makes each caller throw ClassCastException.
     */
    private ArmoryViewData view() {
        return ((ArmorySkillContainer) this.f_97732_).getView();
    }

    public TabContent getTabContent() {
        // The pan region is built on the same dialog instance, and SplitTabContent receives both.
        ArmoryPrestigeDialog dialog = new ArmoryPrestigeDialog((PrestigeTree) this.getSkillTree(), this);
        ArmoryPrestigePanRegion pan = new ArmoryPrestigePanRegion(dialog, this);
        return new SplitTabContent(this, dialog, pan);
    }

    public ISpatial getTabContentSpatial() {
        // Anchors the content at ArmoryTreeLayout's origin for this screen, using the standard
        // size; the title and tab strip below translate by this spatial.
        return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
                .size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
    }

    public MutableComponent getTabTitle() {
        return ArmoryTitle.of(this.view().targetName(), "Prestige Powers", this.view().online());
    }

    @Override
    protected void m_7856_() {
        if (ArmoryGuiScale.fit(this)) {
            return;
        }
        super.m_7856_();
        // Removes the skill tab containers and labels the superclass just added. This runs before
        // the new title is added, because removal goes by LabelElement class and would also remove
        // the new title.
        this.elementStore.removeElements(SkillTabContainerElement.class);
        this.elementStore.removeElements(LabelElement.class);
        // The layout lambda calls getTabContentSpatial on each layout, so the title stays at (8,
        // 6) inside the current content area.
        this.addElement(new LabelElement(Spatials.positionXYZ(8, 6, 2),
                this.getTabTitle(), LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // The y offset of -28 puts the tab strip above the top edge of the content area.
        this.addElement(new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1),
                ArmoryTab.PRESTIGE, this.view().targetUuid())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
    }

    protected void renderPointOverlay(PoseStack poseStack) {
        int points = this.view().unspentPrestigePoints();
        // A count of zero or less draws nothing.
        if (points <= 0) {
            return;
        }
        MutableComponent text = new TextComponent(String.valueOf(points))
                .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(12619775)));
        // The suffix is plural unless the count is exactly 1: 1 gives "1 unspent prestige point",
        // 3 gives "3 unspent prestige points".
        text.m_7220_(new TextComponent(" unspent prestige point" + (points == 1 ? "" : "s"))
                .m_130940_(ChatFormatting.WHITE));
        ArmoryTitleRow.renderRight(this, poseStack, text);
    }

    @Override
    public void m_7861_() {
        ArmoryGuiScale.restore();
        super.m_7861_();
    }
}
