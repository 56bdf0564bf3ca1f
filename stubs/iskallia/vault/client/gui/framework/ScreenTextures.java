// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.ScreenTextures: the screen atlas regions the
// mod draws. Tabs and tab icons carry the size the tab layout relies on; nothing else needs one.
package iskallia.vault.client.gui.framework;

import iskallia.vault.VaultMod;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.render.NineSlice;
import iskallia.vault.init.ModTextureAtlases;

public final class ScreenTextures {
    public static final TextureAtlasRegion SCROLLBAR_HANDLE_SLIM = region("scrollbar_handle_slim", 0, 0);
    public static final TextureAtlasRegion SCROLLBAR_HANDLE_SLIM_DISABLED = region("scrollbar_handle_slim_disabled", 0, 0);
    public static final TextureAtlasRegion TAB_ICON_STATISTICS = region("tab_icon_statistics", 16, 16);
    public static final TextureAtlasRegion TAB_ICON_ABILITIES = region("tab_icon_abilities", 16, 16);
    public static final TextureAtlasRegion TAB_ICON_TALENTS = region("tab_icon_talents", 16, 16);
    public static final TextureAtlasRegion TAB_ICON_EXPERTISES = region("tab_icon_expertises", 16, 16);
    public static final TextureAtlasRegion TAB_ICON_RESEARCHES = region("tab_icon_researches", 16, 16);
    public static final TextureAtlasRegion TAB_ICON_PRESTIGE_POWERS = region("tab_icon_prestige_powers", 16, 16);
    public static final TextureAtlasRegion TAB_ICON_GREED = region("tab_icon_greed", 16, 16);
    public static final TextureAtlasRegion TAB_ICON_PORTAL_VAULT = region("tab_icon_portal_vault", 16, 16);
    public static final TextureAtlasRegion TAB_BACKGROUND_TOP = region("tab_background_top", 28, 32);
    public static final TextureAtlasRegion TAB_BACKGROUND_TOP_SELECTED = region("tab_background_top_selected", 28, 32);
    public static final TextureAtlasRegion TAB_BACKGROUND_RIGHT = region("tab_background_right", 32, 28);
    public static final TextureAtlasRegion TAB_BACKGROUND_RIGHT_SELECTED = region("tab_background_right_selected", 32, 28);
    public static final NineSlice.TextureRegion DEFAULT_WINDOW_BACKGROUND = nineSlice("default_window_background");
    public static final NineSlice.TextureRegion INSET_GREY_BACKGROUND = nineSlice("inset_grey_background");
    public static final NineSlice.TextureRegion INSET_DARK_GREY_BACKGROUND = nineSlice("inset_dark_grey_background");
    public static final NineSlice.TextureRegion INSET_BLACK_BACKGROUND = nineSlice("inset_black_background");
    public static final NineSlice.TextureRegion INSET_VERTICAL_SEPARATOR = nineSlice("inset_vertical_separator");
    public static final NineSlice.TextureRegion BUTTON_EMPTY = nineSlice("button_empty");
    public static final NineSlice.TextureRegion BUTTON_EMPTY_HOVER = nineSlice("button_empty_hover");
    public static final NineSlice.TextureRegion BUTTON_EMPTY_DISABLED = nineSlice("button_empty_disabled");
    public static final NineSlice.TextureRegion BUTTON_EMPTY_PURPLE_DISABLED = nineSlice("button_empty_purple_disabled");
    public static final NineSlice.ButtonTextures BUTTON_EMPTY_TEXTURES =
            new NineSlice.ButtonTextures(BUTTON_EMPTY, BUTTON_EMPTY_HOVER, BUTTON_EMPTY_DISABLED);

    private ScreenTextures() {}

    private static TextureAtlasRegion region(String name, int width, int height) {
        return new TextureAtlasRegion(ModTextureAtlases.SCREEN, VaultMod.id("gui/screen/" + name), width, height);
    }

    /**
     * Every nine-slice here has zero slices, and every region other than the tabs and tab icons is
     * 0 by 0, whereas the mod's screen atlas gives each region its sprite's real size and each
     * nine-slice its real border insets.
     */
    private static NineSlice.TextureRegion nineSlice(String name) {
        return new NineSlice.TextureRegion(VaultMod.id("gui/screen/" + name), new NineSlice.Slices(0, 0, 0, 0));
    }
}
