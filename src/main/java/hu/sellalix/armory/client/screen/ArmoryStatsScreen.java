/*
 * Lays out a fixed-size statistics window for a viewed player from the snapshots passed to the
 * constructor. The constructor works out every column position from the padding, slot and portrait
 * constants and sets the gui size. It then adds the window, tabs, title, curio and equipment
 * columns, and for the classic layout also the identity column, separator, god icons and stat
 * lists. Each element is laid out with translateWorldSpatial, so coordinates are relative to the
 * window's top-left. The Player and Vault lists share one rectangle, and select shows one of them
 * and disables the matching button.
 */
package hu.sellalix.armory.client.screen;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryGuiScale;
import hu.sellalix.armory.client.element.ArmoryCurioStrip;
import hu.sellalix.armory.client.element.ArmoryGearSlotElement;
import hu.sellalix.armory.client.element.ArmoryGodIcon;
import hu.sellalix.armory.client.element.ArmoryPlayerModelElement;
import hu.sellalix.armory.client.element.ArmoryScrollList;
import hu.sellalix.armory.client.element.ArmoryTabStrip;
import hu.sellalix.armory.client.element.ArmoryTitle;
import hu.sellalix.armory.client.element.ArmoryTreeLayout;
import hu.sellalix.armory.compat.ArmoryTheme;
import hu.sellalix.armory.data.ArmoryGearSnapshot;
import hu.sellalix.armory.data.ArmoryStatRow;
import hu.sellalix.armory.data.ArmoryStatSnapshot;

import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.ScreenTextures;
import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.element.NineSliceButtonElement;
import iskallia.vault.client.gui.framework.element.NineSliceElement;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.framework.screen.AbstractElementScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import iskallia.vault.client.gui.screen.player.element.VaultLevelBarElement;

import java.util.Map;

import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Statistics tab: curios, portrait and equipment on the left with the level
 * bar and prominent stats below, god reputation icons and the Player/Vault
 * stat lists on the right.
 */
public class ArmoryStatsScreen extends AbstractElementScreen {

    /**
     * Taken from ArmoryTreeLayout's standard size, the same size the tree tabs give their content
     * area.
     */
    protected static final int WINDOW_WIDTH = ArmoryTreeLayout.standardWidth();
    private static final int WINDOW_HEIGHT = ArmoryTreeLayout.standardHeight();
    protected static final int PADDING = 8;

    /**
     * Pixel size of one gear slot; equipment rows step by it, and the block height is six of them.
     */
    private static final int SLOT = 18;
    /** Below the titlebar/tab row. */
    protected static final int CONTENT_TOP = 22;
    /** One row per equipment slot. */
    private static final int GEAR_ROWS = 6;
    private static final int PORTRAIT_WIDTH = 84;
    private static final int LEVEL_BAR_GAP = 6;
    private static final int LEVEL_BAR_HEIGHT = 12;
    private static final int GOD_ROW_HEIGHT = 28;
    protected static final int BUTTON_HEIGHT = 15;
    protected static final int BUTTON_GAP = 2;
    private static final int ROW_HEIGHT = 11;
    private static final int PROMINENT_ROWS = 6;

    /** The vanilla equipment slots, top to bottom in the column. */
    private static final String[] EQUIPMENT_SLOTS = {"head", "chest", "legs", "feet", "mainhand", "offhand"};

    private static final int HEADING_COLOUR = 0xFF404040;
    private static final int LABEL_COLOUR = 0xFF000000;
    private static final int VALUE_COLOUR = 0xFF000000;

    /**
     * Supplies the target UUID, name and online flag used by the tabs, title and portrait.
     */
    protected final ArmoryViewData view;

    /**
     * Height of the curio, portrait and equipment block: GEAR_ROWS * SLOT = 6 * 18 = 108.
     */
    protected final int blockHeight;
    private final int curioColumnX;
    protected final int portraitX;
    protected final int portraitWidth;
    private final int armourColumnX;
    protected final int identityX;
    protected final int identityWidth;
    protected final int separatorX;
    protected final int rightColumnX;
    private ArmoryScrollList playerStats;
    private ArmoryScrollList vaultStats;
    private NineSliceButtonElement<?> playerButton;
    private NineSliceButtonElement<?> vaultButton;

    /**
     * Which list select last showed; the buttons' disabled suppliers read it on every check.
     */
    private boolean showingPlayer = true;

    public ArmoryStatsScreen(ArmoryViewData view, ArmoryStatSnapshot stats, ArmoryGearSnapshot gear, boolean live) {
        this(view, stats, gear, live, true);
    }

    /**
     * {@code classicStats == false} stops after the gear columns, skipping the
     * identity column, separator, god icons and stat lists.
     */
    protected ArmoryStatsScreen(ArmoryViewData view, ArmoryStatSnapshot stats, ArmoryGearSnapshot gear, boolean live,
                                boolean classicStats) {
        super(new TextComponent("Armory"), ScreenRenderers.getImmediate(), screen -> ScreenTooltipRenderer.create(screen));
        this.view = view;

        // With the curio strip width as w, the curio column sits at 8, the portrait at 12 + w and
        // the armour column at 100 + w. The identity width is 110 + w, the separator is at 126 + w
        // and the right column starts at 135 + w.
        this.blockHeight = GEAR_ROWS * SLOT;
        this.curioColumnX = PADDING;
        this.portraitX = this.curioColumnX + ArmoryCurioStrip.columnWidth() + 4;
        this.portraitWidth = PORTRAIT_WIDTH;
        this.armourColumnX = this.portraitX + this.portraitWidth + 4;
        // The identity column spans the curio, portrait and armour blocks.
        this.identityX = this.curioColumnX;
        this.identityWidth = (this.armourColumnX + SLOT) - this.curioColumnX;
        this.separatorX = this.identityX + this.identityWidth + PADDING;
        this.rightColumnX = this.separatorX + 9;

        // The gui size is set before any element is added. windowHeight() can be overridden, so a
        // subclass changes the window, separator and list heights through it.
        this.setGuiSize(Spatials.size(WINDOW_WIDTH, this.windowHeight()));

        this.addWindow();
        this.addTabs();
        this.addTitle();
        this.addCurioColumn(this.curioColumnX, gear);
        this.addEquipmentColumn(this.armourColumnX, gear);
        // addPortrait is reached only through addIdentityColumn, so the portrait is skipped here
        // too; subclasses can call the protected addPortrait themselves.
        if (!classicStats) {
            return;
        }
        this.addIdentityColumn(stats, gear, live);
        this.addSeparator();
        this.addGodIcons(stats);
        this.addButtons(stats);
    }

    @Override
    protected void m_7856_() {
        // When fit returns true, the rest of setup, including the superclass call, is skipped for
        // this pass.
        if (ArmoryGuiScale.fit(this)) {
            return;
        }
        super.m_7856_();
    }

    @Override
    public void m_7861_() {
        // ArmoryGuiScale.restore runs before the superclass call, pairing with the fit check in
        // m_7856_.
        ArmoryGuiScale.restore();
        super.m_7861_();
    }

    private void addWindow() {
        NineSliceElement<?> window = new NineSliceElement<>(
                Spatials.positionXY(0, 0).size(WINDOW_WIDTH, this.windowHeight()), ScreenTextures.DEFAULT_WINDOW_BACKGROUND);
        window.layout(this.translateWorldSpatial());
        this.addElement(window);
    }

    private void addTabs() {
        ArmoryTabStrip tabs = new ArmoryTabStrip(Spatials.positionXYZ(15, -28, 1), ArmoryTab.STATS, this.view.targetUuid());
        tabs.layout(this.translateWorldSpatial());
        this.addElement(tabs);
    }

    private void addTitle() {
        LabelElement<?> title = new LabelElement<>(Spatials.positionXYZ(PADDING, 6, 2),
                ArmoryTitle.of(this.view.targetName(), "Statistics", this.view.online()), LabelTextStyle.defaultStyle());
        title.layout(this.translateWorldSpatial());
        this.addElement(title);
    }

    /**
     * Runs from the top of the content down to the bottom padding of the
     * window.
     */
    protected void addSeparator() {
        // Three pixels wide at z -5 so it sits behind the content; its length is windowHeight() -
        // 22 - 8.
        NineSliceElement<?> separator = new NineSliceElement<>(
                Spatials.positionXYZ(this.separatorX, CONTENT_TOP, -5).size(3, this.windowHeight() - CONTENT_TOP - PADDING),
                ScreenTextures.INSET_VERTICAL_SEPARATOR);
        separator.layout(this.translateWorldSpatial());
        this.addElement(separator);
    }

    private void label(int x, int y, String text, int colour) {
        // Labels sit at z 2, and the colour is applied to the style as an ARGB int; the colour
        // constants above all carry full alpha.
        LabelElement<?> label = new LabelElement<>(Spatials.positionXYZ(x, y, 2),
                new TextComponent(text).m_6270_(Style.f_131099_.m_178520_(colour)), LabelTextStyle.defaultStyle());
        label.layout(this.translateWorldSpatial());
        this.addElement(label);
    }

    /**
     * The value is right-aligned within the given width and carries the row's
     * tooltip when it has one.
     */
    private void statValue(int x, int y, int width, ArmoryStatRow row) {
        // Shares the row's x and height with the label drawn on the same line, so the left-aligned
        // label and the right-aligned value end up at opposite sides. The row colour goes through
        // ArmoryTheme.onPanel first.
        LabelElement<?> value = new LabelElement<>(Spatials.positionXYZ(x, y, 2),
                Spatials.size(width, ROW_HEIGHT),
                new TextComponent(row.value()).m_6270_(Style.f_131099_.m_178520_(ArmoryTheme.onPanel(row.colour()))),
                LabelTextStyle.defaultStyle().right());
        if (row.hasTooltip()) {
            value.tooltip((tooltipRenderer, poseStack, mouseX, mouseY, tooltipFlag) ->
                    ArmoryScrollList.renderRowTooltip(tooltipRenderer, poseStack, mouseX, mouseY, row));
        }
        value.layout(this.translateWorldSpatial());
        this.addElement(value);
    }

    private void addEquipmentColumn(int x, ArmoryGearSnapshot gear) {
        for (int row = 0; row < EQUIPMENT_SLOTS.length; row++) {
            String slot = EQUIPMENT_SLOTS[row];
            // A slot missing from the snapshot map falls back to ItemStack.f_41583_, so each of
            // the six rows gets an element. The row y is 22 + row * 18, so offhand in row 5 lands
            // at 112.
            ItemStack stack = gear.equipment().getOrDefault(slot, ItemStack.f_41583_);
            ArmoryGearSlotElement element = ArmoryGearSlotElement.equipment(
                    Spatials.positionXY(x, CONTENT_TOP + row * SLOT), () -> stack, slot);
            // Item tooltips open to the right of the slot.
            this.attachTooltip(element, stack);
            element.layout(this.translateWorldSpatial());
            this.addElement(element);
        }
    }

    private void addCurioColumn(int x, ArmoryGearSnapshot gear) {
        ArmoryCurioStrip strip = new ArmoryCurioStrip(
                Spatials.positionXY(x, CONTENT_TOP).size(ArmoryCurioStrip.columnWidth(), this.blockHeight));
        strip.layout(this.translateWorldSpatial());
        this.addElement(strip);
        // The strip is filled from gear.curios() only after it has been laid out and added.
        strip.build(gear.curios());
    }

    private void attachTooltip(ArmoryGearSlotElement slot, ItemStack stack) {
        // A stack for which m_41619_() is true gets no tooltip.
        if (stack.m_41619_()) {
            return;
        }
        slot.tooltip((tooltipRenderer, poseStack, mouseX, mouseY, tooltipFlag) -> {
            tooltipRenderer.renderTooltip(poseStack, stack, mouseX, mouseY, TooltipDirection.RIGHT);
            return true;
        });
    }

    protected void addPortrait(ArmoryGearSnapshot gear) {
        // The frame at z -1 sits behind the model. The model is inset 2 pixels on each side, so
        // with the default 84 by 108 block it is 80 by 104.
        NineSliceElement<?> frame = new NineSliceElement<>(
                Spatials.positionXYZ(this.portraitX, CONTENT_TOP, -1).size(this.portraitWidth, this.blockHeight),
                ScreenTextures.INSET_BLACK_BACKGROUND);
        frame.layout(this.translateWorldSpatial());
        this.addElement(frame);

        ArmoryPlayerModelElement portrait = new ArmoryPlayerModelElement(
                Spatials.positionXYZ(this.portraitX + 2, CONTENT_TOP + 2, 1)
                        .size(this.portraitWidth - 4, this.blockHeight - 4),
                this.view, gear, this.modelScale());
        portrait.layout(this.translateWorldSpatial());
        this.addElement(portrait);
    }

    private void addIdentityColumn(ArmoryStatSnapshot stats, ArmoryGearSnapshot gear, boolean live) {
        // y walks down the column: 22 at the top, 130 under the portrait block, 136 for the level
        // bar, 154 for the first prominent stat, then 11 more per row.
        int y = CONTENT_TOP;
        this.addPortrait(gear);
        y += this.blockHeight;

        // Fixed bar width, centred in the identity column at identityX + (identityWidth - 78) / 2.
        int barWidth = 78;

        y += LEVEL_BAR_GAP;
        // Progress and level are read through method references on the snapshot. The tooltip drops
        // the experience figures when expToNextLevel() is zero or less; otherwise it reads like
        // "Level 12   340 / 1000".
        VaultLevelBarElement<?> bar = new VaultLevelBarElement<>(
                Spatials.positionXY(this.identityX + (this.identityWidth - barWidth) / 2, y),
                stats::levelProgress, stats::vaultLevel);
        // The exact experience figures are shown in the tooltip.
        bar.tooltip(() -> new TextComponent(stats.expToNextLevel() <= 0
                ? "Level " + stats.vaultLevel()
                : "Level " + stats.vaultLevel() + "   " + stats.vaultExp() + " / " + stats.expToNextLevel()));
        bar.layout(this.translateWorldSpatial());
        this.addElement(bar);

        y += LEVEL_BAR_HEIGHT + LEVEL_BAR_GAP;
        // Each prominent row puts its label and right-aligned value on one line; the number of
        // rows is not capped here.
        for (ArmoryStatRow row : stats.prominent()) {
            this.label(this.identityX, y, row.label(), LABEL_COLOUR);
            this.statValue(this.identityX, y, this.identityWidth, row);
            y += ROW_HEIGHT;
        }
        // For a snapshot that is not live, a note is added 3 pixels below the last stat row.
        if (!live) {
            this.label(this.identityX, y + 3, "from last logout", HEADING_COLOUR);
        }
    }

    private void addGodIcons(ArmoryStatSnapshot stats) {
        int count = stats.godReputation().size();
        // An empty reputation map adds no icons, which also avoids the division by zero below.
        if (count == 0) {
            return;
        }
        // Integer division gives each god an equal share; for example, 150 spare pixels over 4
        // gods gives 37 each and leaves 2 unused at the right. Icons follow the map's iteration
        // order.
        int width = (WINDOW_WIDTH - this.rightColumnX - PADDING) / count;
        int x = this.rightColumnX;
        for (Map.Entry<String, Integer> god : stats.godReputation().entrySet()) {
            ArmoryGodIcon icon = new ArmoryGodIcon(Spatials.positionXYZ(x, CONTENT_TOP, 1), width, god.getKey(), god.getValue());
            icon.layout(this.translateWorldSpatial());
            this.addElement(icon);
            x += width;
        }
    }

    private void addButtons(ArmoryStatSnapshot stats) {
        // The buttons and both lists span the right column up to the right padding.
        int width = WINDOW_WIDTH - this.rightColumnX - PADDING;
        int y = CONTENT_TOP + GOD_ROW_HEIGHT;
        // The Player button gets (width - 2) / 2, rounded down, and the Vault button takes the
        // rest, so a width of 101 gives 49 and 50.
        int buttonWidth = (width - BUTTON_GAP) / 2;

        // Lists start 4 pixels under the buttons, at 50 + 15 + 4 = 69, and fill down to the bottom
        // padding.
        int listTop = y + BUTTON_HEIGHT + 4;
        int listHeight = this.windowHeight() - listTop - PADDING;

        // Row text is always black, not themed.
        this.playerStats = new ArmoryScrollList(
                Spatials.positionXY(this.rightColumnX, listTop).size(width, listHeight), 0xFF000000);
        this.playerStats.layout(this.translateWorldSpatial());
        this.addElement(this.playerStats);
        this.playerStats.build(stats.detailed());

        // Built over the same rectangle as the player list; select keeps only one of the two
        // visible.
        this.vaultStats = new ArmoryScrollList(
                Spatials.positionXY(this.rightColumnX, listTop).size(width, listHeight), 0xFF000000);
        this.vaultStats.layout(this.translateWorldSpatial());
        this.addElement(this.vaultStats);
        this.vaultStats.build(stats.vaultTotals());

        // The buttons are created after both lists, so when select first runs all four elements
        // exist.
        this.playerButton = this.button(this.rightColumnX, y, buttonWidth, "Player", () -> this.select(true));
        this.vaultButton  = this.button(this.rightColumnX + buttonWidth + BUTTON_GAP, y, width - buttonWidth - BUTTON_GAP, "Vault", () -> this.select(false));
        // Starts on the Player list, matching the initial value of showingPlayer.
        this.select(true);
    }

    protected NineSliceButtonElement<?> button(int x, int y, int width, String text, Runnable onClick) {
        NineSliceButtonElement<?> element = new NineSliceButtonElement<>(
                Spatials.positionXYZ(x, y, 1).size(width, BUTTON_HEIGHT), ScreenTextures.BUTTON_EMPTY_TEXTURES, onClick);
        element.label(() -> new TextComponent(text));
        element.layout(this.translateWorldSpatial());
        this.addElement(element);
        return element;
    }

    private void select(boolean player) {
        // The null checks let select run before any element exists. Each list is hidden and
        // disabled together, so only the shown list is enabled.
        this.showingPlayer = player;
        if (this.playerStats != null) {
            this.playerStats.setEnabled(player);
            this.playerStats.setVisible(player);
        }
        if (this.vaultStats != null) {
            this.vaultStats.setEnabled(!player);
            this.vaultStats.setVisible(!player);
        }
        if (this.playerButton != null) {
            // The suppliers read showingPlayer each time they are checked, so the button for the
            // list on show is the disabled one.
            this.playerButton.setDisabled(() -> this.showingPlayer);
        }
        if (this.vaultButton != null) {
            this.vaultButton.setDisabled(() -> !this.showingPlayer);
        }
    }

    private int modelScale() {
        // Clamps half of (block height - 12) into the range 24 to 52; with blockHeight 108 that is
        // (108 - 12) / 2 = 48.
        return Math.max(24, Math.min(52, (this.blockHeight - 12) / 2));
    }

    /**
     * Height used for the gui size, window, separator and stat lists; subclasses can override it.
     */
    protected int windowHeight() {
        return WINDOW_HEIGHT;
    }

    public boolean m_7043_() {
        return false;
    }

}
