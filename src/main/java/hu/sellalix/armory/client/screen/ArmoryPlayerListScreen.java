package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.client.ArmorySkinCache;
import hu.sellalix.armory.compat.ArmoryTheme;
import hu.sellalix.armory.data.ArmoryPlayerEntry;
import hu.sellalix.armory.net.ArmoryNetwork;
import hu.sellalix.armory.net.C2SOpenTabMessage;

import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.element.NineSliceButtonElement;
import iskallia.vault.client.gui.framework.element.NineSliceElement;
import iskallia.vault.client.gui.framework.element.NineSliceTextInputElement;
import iskallia.vault.client.gui.framework.element.VerticalScrollClipContainer;
import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.screen.AbstractElementScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial;
import iskallia.vault.client.gui.framework.spatial.spi.ISize;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Front page of the Armory browser: a searchable, sortable list of players.
 *
 * <p>The window is {@code 176} wide; its height follows the number of rows, clamped between a
 * minimum and a maximum, and the list scrolls once the rows no longer fit.
 */
public class ArmoryPlayerListScreen extends AbstractElementScreen
{
	/**
	 * The window is this wide whatever the entry count; only the height varies.
	 */
	private static final int WINDOW_WIDTH = 176;

	private static final int PADDING = 8;

	/** The shared y of the search box and the sort button, beside one another across the panel. */
	private static final int CONTROLS_Y = 20;
	private static final int CONTROLS_H = 16;
	private static final int CONTROLS_GAP = 4;

	/** Horizontal padding added around the widest sort glyph to give the sort button its width. */
	private static final int SORT_BUTTON_PADDING = 8;

	/** Where the scrolling player list begins, below the search and sort row. */
	private static final int LIST_TOP = 40;

	private static final int LIST_BOTTOM_PADDING = 5;
	private static final int ROW_HEIGHT = 22;

	/** Extra pixels added below the list when sizing the window. */
	private static final int LIST_SLACK = 2;

	/** The shortest the panel gets: room for a single row. */
	private static final int MIN_WINDOW_HEIGHT = 69;

	/**
	 * At 220 the list area is 175 high: seven rows (166) fit, and an eighth (190) makes it scroll.
	 */
	private static final int MAX_WINDOW_HEIGHT = 220;

	/** Space between two rows. */
	private static final int ROW_SPACING = 2;

	/** Dark grey, for the title and the player count. */
	private static final int HEADING_COLOUR = 0xFF404040;

	/** Colour of the ring drawn around the focused search box. */
	private static final int FOCUS_COLOUR = 0xFFFFD24D;

	/** The whole list. Sorting and filtering run over this. */
	private final List<ArmoryPlayerEntry> allEntries;
	private final PlayerListContainer list;
	/** Kept as a field so initial focus can reach the widget without walking the element tree. */
	private final NineSliceTextInputElement<?> searchInput;

	/** How the list is ordered. Name ascending by default. */
	private enum SortMode
	{
		NAME_ASC("A→Z", "Sorted by name", "A to Z"),
		NAME_DESC("Z→A", "Sorted by name", "Z to A"),
		LEVEL_DESC("Lv↓", "Sorted by vault level", "Highest first"),
		LEVEL_ASC("Lv↑", "Sorted by vault level", "Lowest first");

		private final String glyph;
		private final String title;
		private final String detail;

		SortMode(String glyph, String title, String detail)
		{
			this.glyph = glyph;
			this.title = title;
			this.detail = detail;
		}

		/** The next mode in declaration order, wrapping around to the first. */
		SortMode next()
		{
			SortMode[] all = values();
			// Wraps past the last constant: LEVEL_ASC.next() is NAME_ASC.
			return all[(ordinal() + 1) % all.length];
		}

		Comparator<ArmoryPlayerEntry> comparator()
		{
			// Compares lower-cased names under Locale.ROOT so letter case never splits the order;
			// names equal apart from case keep their input order because List.sort is stable.
			Comparator<ArmoryPlayerEntry> byName = Comparator.comparing(e -> e.name().toLowerCase(Locale.ROOT));
			return switch (this)
			{
				case NAME_ASC -> byName;
				case NAME_DESC -> byName.reversed();
				// Name breaks ties between players of equal level.
				case LEVEL_DESC -> Comparator.comparingInt(ArmoryPlayerEntry::vaultLevel).reversed().thenComparing(byName);
				case LEVEL_ASC -> Comparator.comparingInt(ArmoryPlayerEntry::vaultLevel).thenComparing(byName);
			};
		}
	}

	private SortMode sortMode = SortMode.NAME_ASC;
	private String searchTerm = "";

	public ArmoryPlayerListScreen(List<ArmoryPlayerEntry> entries)
	{
		super(new TextComponent("Armory"), ScreenRenderers.getImmediate(), screen -> ScreenTooltipRenderer.create(screen));
		// List.copyOf makes an unmodifiable copy, so later changes to the caller's list do not
		// show, and a null element throws here.
		this.allEntries = List.copyOf(entries);

		// Sized once from the full count; narrowing the search later never resizes the window.
		int windowHeight = windowHeightFor(entries.size());
		this.setGuiSize(Spatials.size(WINDOW_WIDTH, windowHeight));

		NineSliceElement<?> window = new NineSliceElement<>(Spatials.positionXY(0, 0).size(WINDOW_WIDTH, windowHeight), ScreenTextures.DEFAULT_WINDOW_BACKGROUND);
		window.layout(this.translateWorldSpatial());
		this.addElement(window);

		this.addHeading(6, "Armory");

		// The player count sits in the same band as the title, right aligned.
		LabelElement<?> count = new LabelElement<>(Spatials.positionXYZ(PADDING, 6, 2), Spatials.size(WINDOW_WIDTH - PADDING * 2, 9),
			() -> new TextComponent(countText()).m_6270_(Style.f_131099_.m_178520_(HEADING_COLOUR)),
			LabelTextStyle.right());
		count.layout(this.translateWorldSpatial());
		this.addElement(count);

		// The sort button is as wide as its widest glyph plus padding; the search box takes the rest
		// of the row beside it.
		Font font = Minecraft.m_91087_().f_91062_;
		// For example, a widest glyph of 20 gives sortWidth 28, sortX 176 - 8 - 28 = 140 and
		// searchWidth 176 - 16 - 28 - 4 = 128. The box then ends at 136, four pixels short of the
		// button.
		int sortWidth = 0;
		for (SortMode mode : SortMode.values())
		{
			sortWidth = Math.max(sortWidth, font.m_92895_(mode.glyph));
		}
		sortWidth += SORT_BUTTON_PADDING;
		int sortX = WINDOW_WIDTH - PADDING - sortWidth;
		int searchWidth = WINDOW_WIDTH - PADDING * 2 - sortWidth - CONTROLS_GAP;

		this.searchInput = new NineSliceTextInputElement<>(Spatials.positionXY(PADDING, CONTROLS_Y).size(searchWidth, CONTROLS_H),
			ScreenTextures.INSET_DARK_GREY_BACKGROUND, font)
			.setPadding(4, 4, 4, 3)
			.setPlaceholderText("Search name...")
			.setMaxLength(16)
			.onTextChanged(text ->
			{
				// Stored as typed; trimming and lower-casing happen in visibleEntries.
				this.searchTerm = text;
				this.refreshList();
			});
		this.searchInput.layout(this.translateWorldSpatial());
		this.addElement(this.searchInput);

		// Painted after the box it borders, over its edge, while the box has focus.
		FocusRing ring = new FocusRing(Spatials.positionXYZ(PADDING, CONTROLS_Y, 3).size(searchWidth, CONTROLS_H), this.searchInput::isFocused);
		ring.layout(this.translateWorldSpatial());
		this.addElement(ring);

		NineSliceButtonElement<?> sort = new NineSliceButtonElement<>(Spatials.positionXY(sortX, CONTROLS_Y).size(sortWidth, CONTROLS_H),
			ScreenTextures.BUTTON_EMPTY_TEXTURES, this::cycleSort);
		// Explains the current order and what the next click switches to.
		sort.tooltip((tooltipRenderer, poseStack, mouseX, mouseY, tooltipFlag) ->
		{
			List<Component> lines = new ArrayList<>();
			lines.add(new TextComponent(this.sortMode.title).m_130940_(ChatFormatting.WHITE));
			lines.add(new TextComponent(this.sortMode.detail).m_130940_(ChatFormatting.GRAY));
			// With NAME_ASC current this reads "Click for sorted by name", since the next mode is
			// NAME_DESC.
			lines.add(new TextComponent("Click for " + this.sortMode.next().title.toLowerCase(Locale.ROOT)).m_130940_(ChatFormatting.DARK_GRAY));
			tooltipRenderer.renderTooltip(poseStack, lines, mouseX, mouseY, ItemStack.f_41583_, TooltipDirection.RIGHT);
			return true;
		});
		sort.layout(this.translateWorldSpatial());
		this.addElement(sort);
		// The current sort glyph, centred on the button.
		LabelElement<?> arrow = new LabelElement<>(Spatials.positionXYZ(sortX, CONTROLS_Y + 4, 2), Spatials.size(sortWidth, 9),
			() -> new TextComponent(this.sortMode.glyph).m_6270_(Style.f_131099_.m_178520_(0xFFFFFFFF)),
			LabelTextStyle.center());
		arrow.layout(this.translateWorldSpatial());
		this.addElement(arrow);

		// At the minimum height of 69 this is 24, room for one 22-pixel row.
		int listHeight = (windowHeight - LIST_TOP - LIST_BOTTOM_PADDING);
		this.list = new PlayerListContainer(Spatials.positionXY(PADDING, LIST_TOP).size(WINDOW_WIDTH - PADDING * 2, listHeight));
		this.list.layout(this.translateWorldSpatial());
		this.addElement(this.list);
		// The list is laid out before build because build reads innerHeight and innerWidth to size
		// and place the rows.
		this.list.build(this.visibleEntries());
	}

	@Override
	protected void m_7856_()
	{
		super.m_7856_();
		// Start with the search box focused so typing filters right away.
		this.m_7522_(this.searchInput);
		this.searchInput.setFocused(true);
	}

	private void cycleSort()
	{
		this.sortMode = this.sortMode.next();
		this.refreshList();
	}

	private List<ArmoryPlayerEntry> visibleEntries()
	{
		// A blank or whitespace-only search matches every entry.
		String needle = this.searchTerm.trim().toLowerCase(Locale.ROOT);
		List<ArmoryPlayerEntry> filtered = new ArrayList<>(this.allEntries.size());
		for (ArmoryPlayerEntry entry : this.allEntries)
		{
			if (!needle.isEmpty() && !entry.name().toLowerCase(Locale.ROOT).contains(needle))
			{
				continue;
			}
			filtered.add(entry);
		}
		// Sorts the filtered copy; allEntries is unmodifiable and keeps its input order.
		filtered.sort(this.sortMode.comparator());
		return filtered;
	}

	/**
	 * "12 players" while the list is whole, "3 of 12 players" once the search has narrowed it.
	 */
	private String countText()
	{
		int shown = this.visibleEntries().size();
		int total = this.allEntries.size();
		// When the search matches everyone, the short form is used.
		if (shown == total)
		{
			return total + (total == 1 ? " player" : " players");
		}
		return shown + " of " + total + " players";
	}

	private void refreshList()
	{
		this.list.build(this.visibleEntries());
		// Rebuilt rows have no world position until the next layout.
		this.requestLayout();
	}

	/** Bare title in the heading colour. */
	private void addHeading(int y, String text)
	{
		LabelElement<?> label = new LabelElement<>(Spatials.positionXYZ(PADDING, y, 2),
			new TextComponent(text).m_6270_(Style.f_131099_.m_178520_(HEADING_COLOUR)),
			LabelTextStyle.defaultStyle());
		label.layout(this.translateWorldSpatial());
		this.addElement(label);
	}

	/**
	 * Height of the window for a list {@code rowCount} rows tall, clamped between
	 * {@link #MIN_WINDOW_HEIGHT} and {@link #MAX_WINDOW_HEIGHT}.
	 */
	private static int windowHeightFor(int rowCount)
	{
		// An empty list is sized like a single row, which is how MIN_WINDOW_HEIGHT comes out at 40
		// + 22 + 5 + 2 = 69.
		int rows = Math.max(1, rowCount);
		int contentHeight = (rows * (ROW_HEIGHT + ROW_SPACING) - ROW_SPACING);
		int wanted = LIST_TOP + contentHeight + LIST_BOTTOM_PADDING + LIST_SLACK;
		// Seven rows want 40 + 166 + 7 = 213; eight want 237 and are clamped to 220.
		return Math.max(MIN_WINDOW_HEIGHT, Math.min(MAX_WINDOW_HEIGHT, wanted));
	}

	/** The game keeps running while this screen is open. */
	@Override
	public boolean m_7043_()
	{
		return false;
	}

	/**
	 * The lit edge around a focused text field. Draws nothing while the search box is unfocused,
	 * and four one-pixel strips rather than a filled rectangle, so the fill inside is untouched.
	 */
	private static class FocusRing extends AbstractSpatialElement<FocusRing> implements IRenderedElement
	{
		private final BooleanSupplier focused;
		private boolean visible = true;

		FocusRing(ISpatial spatial, BooleanSupplier focused)
		{
			super(spatial);
			this.focused = focused;
		}

		public void setVisible(boolean visible)
		{
			this.visible = visible;
		}

		public boolean isVisible()
		{
			return this.visible;
		}

		public void render(IElementRenderer renderer, @NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick)
		{
			if (!this.visible || !this.focused.getAsBoolean())
			{
				return;
			}

			int left = this.x();
			int top = this.y();
			int right = this.right();
			int bottom = this.bottom();

			// Tinted through the theme's hover colour.
			int colour = ArmoryTheme.hover(FOCUS_COLOUR);
			// right and bottom are exclusive, so the lower and right strips sit one pixel inside
			// them and stay within the box. The corners are drawn twice.
			GuiComponent.m_93172_(poseStack, left, top, right, top + 1, colour);
			GuiComponent.m_93172_(poseStack, left, bottom - 1, right, bottom, colour);
			GuiComponent.m_93172_(poseStack, left, top, left + 1, bottom, colour);
			GuiComponent.m_93172_(poseStack, right - 1, top, right, bottom, colour);
		}
	}

	/**
	 * The scrolling list of player rows. The scroll bar only takes up space when the rows do not fit.
	 */
	private static class PlayerListContainer extends VerticalScrollClipContainer<PlayerListContainer>
	{
		private boolean willScroll;

		PlayerListContainer(ISpatial spatial)
		{
			super(spatial);
		}

		void build(List<ArmoryPlayerEntry> entries)
		{
			// Clears the previous rows so that build can run again on every search or sort change.
			this.innerContainerElement.getElementStore().removeAllElements();

			// An empty list is 0 high, not -ROW_SPACING.
			int contentHeight = entries.isEmpty() ? 0 : entries.size() * (ROW_HEIGHT + ROW_SPACING) - ROW_SPACING;
			// Must be set before the rows are created, because innerWidth, which sizes each row,
			// reads it.
			this.willScroll = contentHeight > this.innerHeight();

			int y = 0;
			for (ArmoryPlayerEntry entry : entries)
			{
				// Positions are in the inner container's space; scrolling offsets them as a group.
				this.addElement(new PlayerRow(Spatials.positionXY(0, y).size(this.innerWidth(), ROW_HEIGHT), entry));
				y += ROW_HEIGHT + ROW_SPACING;
			}
		}

		/**
		 * A scrollbar that is not there holds no space — but the rows are built before layout can
		 * tell whether one is needed. So the width is decided in advance: a short list gets the
		 * whole width, and a long one leaves the bar its own strip.
		 */
		@Override
		public int innerWidth()
		{
			int width = super.innerWidth();
			return this.willScroll ? width : width + this.verticalScrollBarElement.width() + 1;
		}

		/** The background is sized from the inner width; when there is no bar, it gets the full width. */
		@Override
		protected void layoutBackground(ISize screen, ISpatial gui, ISpatial parent, IMutableSpatial world)
		{
			super.layoutBackground(screen, gui, parent, world);
			if (!this.willScroll)
			{
				world.width(parent.width());
			}
		}

		/** Shows the scroll bar only when the content actually scrolls. */
		@Override
		protected boolean postLayoutInnerContainer(ISize screen, ISpatial gui, ISpatial parent, IMutableSpatial world)
		{
			boolean scrollable = super.postLayoutInnerContainer(screen, gui, parent, world);
			this.verticalScrollBarElement.setVisible(scrollable);
			return scrollable;
		}
	}

	/** A player: their head, name, vault level and online status; clicking opens their stats tab. */
	private static class PlayerRow extends NineSliceButtonElement<PlayerRow>
	{
		private final ArmoryPlayerEntry entry;

		PlayerRow(ISpatial spatial, ArmoryPlayerEntry entry)
		{
			// A click only sends the request to the server with this player's uuid and the stats
			// tab; nothing opens client-side here.
			super(spatial, ScreenTextures.BUTTON_EMPTY_TEXTURES, () -> ArmoryNetwork.toServer(new C2SOpenTabMessage(entry.uuid(), ArmoryTab.STATS)));
			this.entry = entry;
			this.tooltip(() -> new TextComponent(entry.name()).m_130940_(ChatFormatting.WHITE));
		}

		/** "Lv 100", or "Lv 100 · Greed 5" once the player has a greed tier. */
		private String detail()
		{
			String detail = "Lv " + this.entry.vaultLevel();
			// A tier of zero or below is left out of the line.
			if (this.entry.greedTier() > 0)
			{
				detail += " · Greed " + this.entry.greedTier();
			}
			return detail;
		}

		@Override
		public void render(IElementRenderer renderer, @NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick)
		{
			// Fill and hover come from the nine-slice button.
			super.render(renderer, poseStack, mouseX, mouseY, partialTick);
			Font font = Minecraft.m_91087_().f_91062_;

			// Push and pop keep the translation to the head, which renderHead draws at 0,0.
			poseStack.m_85836_();
			poseStack.m_85837_(this.x() + 4, this.y() + 3, 0);
			renderHead(poseStack, ArmorySkinCache.skinFor(this.entry.uuid(), this.entry.name(), this.entry.skinValue()), 16);
			poseStack.m_85849_();

			// 4 of inset plus the 16-pixel head plus a 4-pixel gap.
			int textX = this.x() + 24;
			font.m_92889_(poseStack, new TextComponent(this.entry.name()).m_130940_(this.entry.online() ? ChatFormatting.WHITE : ChatFormatting.GRAY), textX, this.y() + 3, 0xFFFFFF);
			font.m_92889_(poseStack, new TextComponent(this.detail()).m_130940_(ChatFormatting.DARK_GRAY), textX, this.y() + 12, 0xFFFFFF);
			String status = this.entry.online() ? "online" : "offline";
			// The status is right-aligned 5 pixels from the edge, at y + 8, between the name line
			// (y + 3) and the detail line (y + 12).
			font.m_92889_(poseStack,
				new TextComponent(status).m_130940_(this.entry.online() ? ChatFormatting.GREEN : ChatFormatting.DARK_GRAY),
				this.right() - font.m_92895_(status) - 5, this.y() + 8, 0xFFFFFF);
		}
	}

	/** A head in the skin's own colours, with its overlay layer over the top. */
	private static void renderHead(PoseStack poseStack, ResourceLocation skin, int size)
	{
		RenderSystem.m_157427_(GameRenderer::m_172817_);
		// A white shader colour leaves the skin's own colours untouched.
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_157456_(0, skin);
		// Samples 8×8 from the 64×64 skin, at 8,8 for the face and then at 40,8 for the overlay,
		// and scales each to size. The overlay must be drawn second to lie on top.
		GuiComponent.m_93160_(poseStack, 0, 0, size, size, 8.0F, 8.0F, 8, 8, 64, 64);
		GuiComponent.m_93160_(poseStack, 0, 0, size, size, 40.0F, 8.0F, 8, 8, 64, 64);
	}
}
