/*
 * Expertise-tab version of the ability target view. It reads the target's name, UUID and unspent
 * expertise points from the ArmoryViewData of an ArmorySkillContainer, and it replaces the
 * parent's title and skill-tab strip with its own. getTabContent pairs an ArmoryExpertiseDialog
 * with an ArmoryExpertisePanRegion that shares that dialog, and the title and strip are both
 * positioned from getTabContentSpatial. Unlike the ability screen, it removes no keybind-lock or
 * nine-slice elements.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.ArmorySplitTabContent;
import hu.sellalix.armory.client.dialog.ArmoryExpertiseDialog;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTitleRow;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.client.pan.ArmoryExpertisePanRegion;
import hu.sellalix.armory.menu.ArmorySkillContainer;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.ExpertisesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.legacy.TabContent;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.ExpertiseTree;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Inventory;

public class ArmoryExpertiseScreen extends ExpertisesElementContainerScreen {

    public ArmoryExpertiseScreen(NBTElementContainer<ExpertiseTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    private ArmoryViewData view() {
        // The menu must be an ArmorySkillContainer; any other type makes this cast throw.
        return ((ArmorySkillContainer) this.f_97732_).getView();
    }

    public TabContent getTabContent() {
        // The skill tree is cast to ExpertiseTree, so the container must hold expertise data or
        // the cast fails.
        ArmoryExpertiseDialog dialog = new ArmoryExpertiseDialog((ExpertiseTree) this.getSkillTree(), this);
        ArmoryExpertisePanRegion pan = new ArmoryExpertisePanRegion(dialog, this);
        return new ArmorySplitTabContent(this, dialog, pan, this.view());
    }

    public ISpatial getTabContentSpatial() {
        // This uses the same ArmoryTreeLayout calls as the other target screens, so all of them
        // share one frame position and size.
        return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
                .size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
    }

    public MutableComponent getTabTitle() {
        return ArmoryTitle.of(this.view().targetName(), "Expertise", this.view().online());
    }

    @Override
    protected void m_7856_() {
        // GUI scale: fit the tree to the view.
        if (ArmoryGuiScale.fit(this)) return;
        // This is not reached when fit returns true; the parent elements are then not created and
        // nothing below is replaced.
        super.m_7856_();
        // Own title + tab strip; see ArmoryAbilityScreen#m_7856_.
        this.elementStore.removeElements(SkillTabContainerElement.class);
        // This runs before the new title is added, so the removal cannot catch the new title.
        this.elementStore.removeElements(LabelElement.class);
        this.addElement(new LabelElement(Spatials.positionXYZ(8, 6, 2), this.getTabTitle(), LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
        // Marks EXPERTISES as the active tab for the viewed player's UUID, offset 28 above the tab
        // content.
        this.addElement(new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1), ArmoryTab.EXPERTISES, this.view().targetUuid())
                .layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));
    }

    protected void renderPointOverlay(PoseStack poseStack) {
        int points = this.view().unspentExpertisePoints();
        // Nothing is drawn for zero or fewer points. Otherwise 1 yields "1 unspent expertise
        // point" and 2 yields "2 unspent expertise points", with only the number colored.
        if (points <= 0) {
            return;
        }
        MutableComponent text = new TextComponent(String.valueOf(points))
                .m_6270_(Style.f_131099_.m_131148_(TextColor.m_131266_(16724414)));
        text.m_7220_(new TextComponent(" unspent expertise point" + (points == 1 ? "" : "s")).m_130940_(ChatFormatting.WHITE));
        ArmoryTitleRow.renderRight(this, poseStack, text);
    }

    @Override
    public void m_7861_() {
        // Restore the GUI scale before the parent closes.
        ArmoryGuiScale.restore();
        super.m_7861_();
    }
}
