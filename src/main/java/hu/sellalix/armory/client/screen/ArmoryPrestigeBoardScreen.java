package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.PrestigeViewLend;
import hu.sellalix.armory.client.element.ArmoryPrestigeLadderElement;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.menu.ArmorySkillContainer;

import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.PrestigePowersElementContainerScreen;
import iskallia.vault.client.gui.screen.player.board.BoardHudButton;
import iskallia.vault.client.gui.screen.player.element.SkillTabContainerElement;
import iskallia.vault.client.gui.screen.player.prestige.PrestigeLadderElement;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.PrestigeTree;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;

/**
 * The prestige tab of the Armory: the vault's prestige powers screen, showing the viewed player's
 * data through a {@link PrestigeViewLend}, with its own title, tab strip and ladder.
 */
public class ArmoryPrestigeBoardScreen extends PrestigePowersElementContainerScreen
{
	/** The ladder's inset from the edges of the content area. */
	private static final int WINDOW_PADDING = 7;

	/** Room left above the ladder for the title row. */
	private static final int WINDOW_TITLE_HEIGHT = 18;

	/** Z level of the ladder. */
	private static final int LADDER_Z = 1;

	/** Lends the viewed player's prestige data to the borrowed screen; ended when the screen goes. */
	private final PrestigeViewLend lend;
	/**
	 * Built with a zero spatial; its layout function sets the real bounds.
	 */
	private final ArmoryPrestigeLadderElement ladder;
	/**
	 * m_7856_ can run more than once; this keeps the ladder from being added or replaced again.
	 */
	private boolean ladderAdded;

	private ArmoryPrestigeBoardScreen(NBTElementContainer<PrestigeTree> container, Inventory inventory, Component title, PrestigeViewLend lend)
	{
		super(container, inventory, title);
		this.lend = lend;
		this.ladder = new ArmoryPrestigeLadderElement(Spatials.zero());
	}

	/**
	 * Begins the lend before the screen is constructed, so the constructor already sees the lent
	 * numbers. If construction fails, the lend is ended again before the exception propagates.
	 */
	public static ArmoryPrestigeBoardScreen create(NBTElementContainer<PrestigeTree> container, Inventory inventory, Component title)
	{
		PrestigeTree tree = container.getData();
		ArmoryViewData view = ((ArmorySkillContainer) container).getView();

		PrestigeViewLend lend = PrestigeViewLend.begin(tree, view);
		// Numbers are lent only for the duration of the constructor; the finally block restores
		// them, while the lend itself stays open for the screen's lifetime.
		lend.lendNumbers();
		try
		{
			return new ArmoryPrestigeBoardScreen(container, inventory, title, lend);
		}
		catch (RuntimeException e)
		{
			// Only a RuntimeException ends the lend here. The finally block then still restores
			// the numbers, after end.
			lend.end();
			throw e;
		}
		finally
		{
			lend.restoreNumbers();
		}
	}

	private ArmoryViewData view()
	{
		// The container must be an ArmorySkillContainer, as create also assumes.
		return ((ArmorySkillContainer) this.f_97732_).getView();
	}

	public MutableComponent getTabTitle()
	{
		return ArmoryTitle.of(this.view().targetName(), "Prestige Powers", this.view().online());
	}

	/** Places the tab content at the Armory's standard tree origin and size. */
	public ISpatial getTabContentSpatial()
	{
		return Spatials.positionXY(ArmoryTreeLayout.originX(this), ArmoryTreeLayout.originY(this))
			.size(ArmoryTreeLayout.standardWidth(), ArmoryTreeLayout.standardHeight());
	}

	@Override
	protected void m_7856_()
	{
		// When fit returns true, init stops here and none of the elements below are added.
		if (ArmoryGuiScale.fit(this))
		{
			return;
		}

		super.m_7856_();

		// These removals must come before our title is added, or the LabelElement removal would
		// take it out as well.
		this.elementStore.removeElements(SkillTabContainerElement.class);
		this.elementStore.removeElements(BoardHudButton.class);
		this.elementStore.removeElements(LabelElement.class);

		this.addElement(new LabelElement<>(Spatials.positionXYZ(8, 6, 2), this.getTabTitle(),
			LabelTextStyle.defaultStyle())
			.layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));

		// y of -28 places the strip above the content area's top edge.
		this.addElement(new ArmoryTabStrip(Spatials.positionXYZ(8 + 7, -28, 1), ArmoryTab.PRESTIGE, this.view().targetUuid())
			.layout((screen, gui, parent, world) -> world.translateXY(this.getTabContentSpatial())));

		if (this.ladderAdded)
		{
			return;
		}

		// Replace the screen's own ladder with ours, once.
		this.elementStore.removeElements(PrestigeLadderElement.class);
		this.addElement(this.ladder.layout((screen, gui, parent, world) ->
		{
			ISpatial content = this.getTabContentSpatial();
			// For content W by H, the ladder gets x + 7, y + 18, a width of W - 14 and a height of
			// H - 25.
			world.positionXYZ(content.x() + WINDOW_PADDING, content.y() + WINDOW_TITLE_HEIGHT, LADDER_Z)
				.size(content.width() - WINDOW_PADDING * 2, content.height() - WINDOW_TITLE_HEIGHT - WINDOW_PADDING);
		}));
		this.ladderAdded = true;
	}

	@Override
	public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick)
	{
		// The lent numbers are only in place while the screen renders.
		this.lend.lendNumbers();
		try
		{
			super.m_6305_(poseStack, mouseX, mouseY, partialTick);
		}
		finally
		{
			this.lend.restoreNumbers();
		}
	}

	/** Restores the GUI scale, closes the ladder and ends the lend when the screen is removed. */
	@Override
	public void m_7861_()
	{
		ArmoryGuiScale.restore();
		super.m_7861_();
		this.ladder.close();
		this.lend.end();
	}

	/** Ends the lend before the screen closes. */
	@Override
	public void m_7379_()
	{
		// m_7861_ also calls end.
		this.lend.end();
		super.m_7379_();
	}
}
