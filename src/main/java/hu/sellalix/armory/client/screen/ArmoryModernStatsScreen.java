/*
 * Builds the modern Stats tab on top of the ArmoryStatsScreen shell and portrait, drawing onto an
 * OptionsCanvas after the inherited elements each frame. It draws level badges over the portrait
 * and the headline under it. A "from last logout" caption appears when the snapshot isn't live.
 * Side tabs choose between the player and vault stat lists, and the player list is topped by a god
 * reputation row. God icons and colours are read once through method handles on
 * StatisticsElementContainerScreenData, while the reputation numbers come from the snapshot, keyed
 * by god name. OptionsInput gets each mouse event first, and its hover takes priority for
 * tooltips.
 */
package hu.sellalix.armory.client.screen;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.element.ArmoryStatSideTabs;
import hu.sellalix.armory.client.stats.ArmoryHeadline;
import hu.sellalix.armory.client.stats.ArmoryModernStatLists;
import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.data.ArmoryGearSnapshot;
import hu.sellalix.armory.data.ArmoryModernStats;
import hu.sellalix.armory.data.ArmoryStatSnapshot;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.render.Tooltips;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.screen.greed.GreedHoverTooltips;
import iskallia.vault.client.gui.screen.options.ui.OptionsCanvas;
import iskallia.vault.client.gui.screen.options.ui.OptionsInput;
import iskallia.vault.client.gui.screen.player.StatisticsElementContainerScreenData;
import iskallia.vault.client.gui.screen.stats.StatList;
import iskallia.vault.core.vault.influence.VaultGod;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

/**
 * Modern variant of the Stats tab. Draws the headline and the player/vault stat lists from
 * {@link ArmoryModernStatLists} with {@link StatList}; OptionsInput owns tooltips + clicks. The screen shell and
 * portrait are inherited from {@link ArmoryStatsScreen}.
 */
public class ArmoryModernStatsScreen extends ArmoryStatsScreen {

    /**
     * This is the horizontal distance from one god icon's left edge to the next; with 16-pixel
     * icons it leaves a 6-pixel gap.
     */
    private static final int GOD_STEP = 22;
    private static final int GOD_ICON_SIZE = 16;
    private static final int GOD_ROW_HEIGHT = GOD_ICON_SIZE + 6;
    /**
     * The reputation number's y offset from the icon top, which places it over the icon's lower
     * part.
     */
    private static final int GOD_VALUE_Y = 9;
    private static final int HEADLINE_GAP = 4;
    /**
     * Being negative, this starts the side tabs 3 pixels left of the window's right edge,
     * WINDOW_WIDTH.
     */
    private static final int SIDE_TAB_X = -3;
    @Nullable
    private static final MethodHandle GOD_FAVOURS = VaultBuild.findVirtual(
        StatisticsElementContainerScreenData.class, "getGodFavours", MethodType.methodType(List.class));

    /** God, sprite icon, title, description and colour per entry (StatisticsElementContainerScreenData$GodFavour). */
    private record God(VaultGod god, TextureAtlasRegion icon, MutableComponent title,
                       MutableComponent description, int color) {}

    /**
     * The canvas and input are shared by the headline and both stat lists, so all of them draw
     * into one frame and register hits with one input.
     */
    private final OptionsCanvas canvas = new OptionsCanvas();
    private final OptionsInput input = new OptionsInput();
    private final IElementRenderer canvasRenderer = ScreenRenderers.getImmediate();
    private final GreedHoverTooltips hoverTooltips = new GreedHoverTooltips();
    /**
     * Each list gets its own instance with a distinct id, "player" or "vault".
     */
    private final StatList playerList = new StatList(this.canvas, this.input, "player");
    private final StatList vaultList = new StatList(this.canvas, this.input, "vault");
    private final ArmoryModernStatLists lists;
    private final ArmoryHeadline headline;
    private final List<God> gods;
    private final Map<String, Integer> godReputation;
    private final boolean live;
    /**
     * Set in the constructor by addSideTabs, so drawStats can call it without a null check.
     */
    private ArmoryStatSideTabs sideTabs;

    public ArmoryModernStatsScreen(ArmoryViewData view, ArmoryStatSnapshot stats, ArmoryModernStats modern,
            ArmoryGearSnapshot gear, boolean live) {
        super(view, stats, gear, live, false);
        this.live = live;
        this.lists = new ArmoryModernStatLists(modern);
        // The headline mixes the modern headline data with the vault level, experience and greed
        // tier from the stats and view.
        this.headline = new ArmoryHeadline(this.canvas, this.input, modern.headline(),
                stats.vaultLevel(), stats.vaultExp(), stats.expToNextLevel(), view.greedTier());
        // The god list is built once per screen, not once per frame.
        this.gods = godFavours();
        this.godReputation = stats.godReputation();
        this.addPortrait(gear);
        this.addSeparator();
        this.addSideTabs();
    }

    /**
     * Builds a StatisticsElementContainerScreenData from Minecraft.m_91087_().f_91074_ and copies
     * each returned favour into a God record through public accessor handles. Any Throwable, such
     * as a missing class or method, yields an empty list instead.
     */
    private static List<God> godFavours() {
        try {
            if (GOD_FAVOURS == null) {
                return List.of();
            }
            // The nested class is found by its binary name, joined with '$'.
            Class<?> godFavour = Class.forName(StatisticsElementContainerScreenData.class.getName() + "$GodFavour");
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            MethodHandle god = lookup.findVirtual(godFavour, "god", MethodType.methodType(VaultGod.class));
            MethodHandle icon = lookup.findVirtual(godFavour, "icon", MethodType.methodType(TextureAtlasRegion.class));
            MethodHandle title = lookup.findVirtual(godFavour, "title", MethodType.methodType(MutableComponent.class));
            MethodHandle description = lookup.findVirtual(godFavour, "description", MethodType.methodType(MutableComponent.class));
            MethodHandle color = lookup.findVirtual(godFavour, "color", MethodType.methodType(int.class));
            List<God> gods = new ArrayList<>();
            for (Object favour : (List<?>) GOD_FAVOURS.invoke(new StatisticsElementContainerScreenData(Minecraft.m_91087_().f_91074_))) {
                gods.add(new God((VaultGod) god.invoke(favour), (TextureAtlasRegion) icon.invoke(favour), (MutableComponent) title.invoke(favour),
                        (MutableComponent) description.invoke(favour), (int) color.invoke(favour)));
            }
            return gods;
        } catch (Throwable ignored) {
            return List.of();
        }
    }

    private void addSideTabs() {
        // Placed at WINDOW_WIDTH - 3 horizontally and CONTENT_TOP vertically.
        this.sideTabs = new ArmoryStatSideTabs(Spatials.positionXYZ(WINDOW_WIDTH + SIDE_TAB_X, CONTENT_TOP, 0), this.view.targetName());
        // The tabs anchor off the panel edge, so route them through the world frame.
        this.sideTabs.layout(this.translateWorldSpatial());
        this.addElement(this.sideTabs);
    }

    @Override
    public void m_6305_(@NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // The input and tooltip frames open before super.m_6305_, so everything drawn during this
        // render call counts toward the current frame.
        this.input.beginFrame(mouseX, mouseY);
        this.hoverTooltips.beginFrame();
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);
    }

    @Override
    protected void renderElements(@NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        super.renderElements(poseStack, mouseX, mouseY, partialTick);
        // The canvas draws after the inherited elements, so it lands on top. The canvas frame is
        // nested inside the renderer frame, and the input frame closes only after drawStats has
        // registered its hit areas.
        this.canvasRenderer.beginFrame();
        this.canvas.beginFrame(this.canvasRenderer, poseStack);
        this.drawStats();
        this.canvas.endFrame();
        this.canvasRenderer.endFrame();
        this.input.endFrame();
    }

    private void drawStats() {
        float portraitLeft = this.leftPos + this.portraitX;
        float portraitTop = this.topPos + CONTENT_TOP;
        this.headline.drawLevelBadges(portraitLeft, portraitTop, this.portraitWidth);
        // The headline starts below the portrait block, at portraitTop + blockHeight + 4 + 6.
        float headlineTop = portraitTop + this.blockHeight + HEADLINE_GAP + 6;
        this.headline.draw(this.leftPos + this.identityX, headlineTop, this.identityWidth);
        // caption a snapshot that isn't live
        if (!this.live) {
            // The caption sits at headlineTop + 56 + 4, so it is 60 pixels below the headline's
            // top.
            this.canvas.text("from last logout", this.leftPos + this.identityX,
                    headlineTop + 56 + HEADLINE_GAP, 0x404040, false);
        }
        float listX = this.leftPos + this.rightColumnX;
        float listTop = this.topPos + CONTENT_TOP;
        float listWidth = WINDOW_WIDTH - this.rightColumnX - PADDING;
        // The list fills the space down to the window bottom minus padding. For example, with
        // topPos 20, windowHeight 200, PADDING 8 and CONTENT_TOP 30, listTop is 50 and the height
        // is 20 + 200 - 8 - 50 = 162.
        float listHeight = this.topPos + this.windowHeight() - PADDING - listTop;
        // Only one list is drawn per frame, and only the player list gets the god row on top.
        if (this.sideTabs.showingPlayer()) {
            this.playerList.draw(listX, listTop, listWidth, listHeight,
                    StatList.Content.of(this.lists.playerGroups()).zeroToggle(true).top(this.godRow()));
        } else {
            this.vaultList.draw(listX, listTop, listWidth, listHeight,
                    StatList.Content.of(this.lists.vaultGroups()).zeroToggle(true));
        }
    }

    /** God reputation strip: a row of icons with hover tooltips and the standing number right-aligned and outlined
     *  over the icon's bottom corner. */
    private StatList.Top godRow() {
        return new StatList.Top() {
            @Override public float height() {
                return GOD_ROW_HEIGHT;
            }

            @Override public void draw(float x, float y, float width) {
                List<God> gods = ArmoryModernStatsScreen.this.gods;
                OptionsCanvas canvas = ArmoryModernStatsScreen.this.canvas;
                // centre the icons on the requested width
                float startX = x + Mth.m_14143_((width - (GOD_ICON_SIZE + (gods.size() - 1) * GOD_STEP)) / 2f);
                for (int index = 0; index < gods.size(); index++) {
                    God god = gods.get(index);
                    float iconX = startX + index * GOD_STEP;
                    // The icons sit 1 pixel below the row top, inside the 22-pixel row height.
                    float iconY = y + 1;
                    canvas.sprite(god.icon(), iconX, iconY, GOD_ICON_SIZE, GOD_ICON_SIZE);
                    // A god whose name is missing from the snapshot's reputation map shows 0.
                    String value = String.valueOf(ArmoryModernStatsScreen.this.godReputation.getOrDefault(god.god().getName(), 0));
                    // Subtracting the text width from the icon's right edge right-aligns the
                    // number, so a value of any length ends at the icon's right edge.
                    canvas.textOutlined(value, iconX + GOD_ICON_SIZE - canvas.textWidth(value), iconY + GOD_VALUE_Y, god.color());
                    // Each icon registers a hit area with the id "god:" plus the god's name. The
                    // tooltip is a supplier, so the shift check runs only when the tooltip is
                    // built.
                    ArmoryModernStatsScreen.this.input.hit(canvas, "god:" + god.god().getName(), iconX, iconY, GOD_ICON_SIZE, GOD_ICON_SIZE)
                            .tooltip(() -> godTooltip(god));
                }
            }
        };
    }

    /** The god's title, then its description while shift is held — the stock hold-shift hint otherwise. */
    private static List<Component> godTooltip(God god) {
        // Screen.m_96638_ decides which variant is shown, so the tooltip changes while hovering
        // without a new hit.
        if (!Screen.m_96638_()) {
            return List.of(god.title(), Tooltips.DEFAULT_HOLD_SHIFT_COMPONENT);
        }
        return List.of(god.title(), god.description().m_130940_(ChatFormatting.GRAY));
    }

    @Override
    protected void renderTooltips(@NotNull PoseStack poseStack, int mouseX, int mouseY) {
        // While a canvas hit is hovered, only its tooltip is rendered and the inherited tooltips
        // are skipped.
        if (this.input.hovered() != null) {
            this.hoverTooltips.render(this, this.input, poseStack, mouseX, mouseY);
            return;
        }
        super.renderTooltips(poseStack, mouseX, mouseY);
    }

    // The canvas input gets each mouse event first; otherwise it falls through to the base screen.
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Because of the short-circuit, the base screen sees a press only when the canvas input
        // doesn't consume it.
        return this.input.mousePressed(mouseX, mouseY, button) || super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return this.input.mouseReleased(mouseX, mouseY, button) || super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // A drag updates the canvas hover position but is always passed on to the base screen as
        // well.
        this.input.mouseMoved(mouseX, mouseY);
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        this.input.mouseMoved(mouseX, mouseY);
        super.m_94757_(mouseX, mouseY);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // The scroll delta is reduced to a step: 1 when positive, -1 otherwise.
        return this.input.mouseScrolled(mouseX, mouseY, delta > 0 ? 1 : -1) || super.m_6050_(mouseX, mouseY, delta);
    }
}
