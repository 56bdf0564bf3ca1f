package hu.sellalix.armory.compat;

import iskallia.vault.client.gui.style.GuiStylePalette;
import iskallia.vault.client.gui.style.GuiStyleTextures;
import iskallia.vault.client.gui.style.InsetInk;

import java.util.HashMap;
import java.util.Map;

/**
 * The calls that need Vault Hunters' GUI style classes. Only reached through {@link ArmoryTheme}
 * when those classes are present.
 */
final class ArmoryThemeStyle {

    /** The palette the caches below were filled for; a different palette clears them. */
    private static GuiStylePalette cachedPalette;
    /**
     * Both caches are keyed by RGB alone; the caller's alpha is added back afterwards. For
     * example, 0x80FF0000 and 0xFFFF0000 share the key 0xFF0000.
     */
    private static final Map<Integer, Integer> PANEL = new HashMap<>();
    private static final Map<Integer, Integer> GREY_INSET = new HashMap<>();

    private ArmoryThemeStyle() {}

    /** The colour adjusted to be readable on the active style's panel. */
    static int onPanel(int argb) {
        // palette() must run first, because it rebuilds slotPalette and clears stale cache
        // entries.
        GuiStylePalette palette = palette();
        if (palette == null) {
            return argb;
        }
        // Each colour is adjusted once per palette.
        int fixed = PANEL.computeIfAbsent(argb & 0xFFFFFF, rgb -> palette.readableOnPanel(rgb));
        return (argb & 0xFF000000) | fixed;
    }

    /** The colour adjusted to be readable on the active style's slot inset. */
    static int onGreyInset(int argb) {
        GuiStylePalette palette = palette();
        if (palette == null) {
            return argb;
        }
        // slotPalette is non-null here, since palette() builds it whenever the palette is
        // non-null.
        int fixed = GREY_INSET.computeIfAbsent(argb & 0xFFFFFF, rgb -> slotPalette.readableOnPanel(rgb));
        return (argb & 0xFF000000) | fixed;
    }

    /** The current hover colour with the given alpha. */
    static int hover(int argb) {
        InsetInk ink = InsetInk.current();
        // Alpha comes from the argument and RGB from the ink: 0x80123456 with hover 0xAABBCC gives
        // 0x80AABBCC.
        return (argb & 0xFF000000) | (ink.hoverRgb() & 0xFFFFFF);
    }

    /** The active palette; rebuilds the slot palette and clears the caches when it changes. */
    private static GuiStylePalette palette() {
        GuiStylePalette palette = GuiStyleTextures.activeStyle().getPalette();
        // Compared by identity: any new palette object rebuilds and clears, even one equal in
        // content.
        if (palette != cachedPalette) {
            cachedPalette = palette;
            slotPalette = palette == null ? null : GuiStylePalette.of(
                palette.slot(), palette.slot(), palette.lightEdge(), palette.shadow(), palette.slotShadow(), palette.outline());
            PANEL.clear();
            GREY_INSET.clear();
        }
        return palette;
    }

    // The active palette with the slot colour as its panel colour.
    private static GuiStylePalette slotPalette;
}
