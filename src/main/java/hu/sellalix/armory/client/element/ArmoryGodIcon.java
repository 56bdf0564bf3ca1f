package hu.sellalix.armory.client.element;

import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.VaultMod;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.TooltipDirection;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;
import iskallia.vault.core.vault.influence.VaultGod;
import iskallia.vault.init.ModTextureAtlases;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A single god cell: that god's icon (by name, from the screen atlas, falling back to the
 * first letters of the name) over its reputation. Hovering shows a tooltip with the
 * god's name, title and reputation.
 */
public class ArmoryGodIcon extends AbstractSpatialElement<ArmoryGodIcon> implements IRenderedElement {

    private static final int ICON_SIZE = 16;
    private static final int LABEL_GAP = 1;
    /** Per-god icon cache (lower-cased name -> region, or null when the asset is missing). */
    private static final Map<String, TextureAtlasRegion> ICONS = new HashMap<>();

    private final String godName;
    private final int reputation;
    private final TextureAtlasRegion icon;
    private boolean visible = true;

    /**
     * @param position  the cell's top-left
     * @param cellWidth the cell width (the icon is centred in it)
     * @param godName   the god's name; drives the icon and the tooltip title
     * @param reputation the reputation shown under the icon
     */
    public ArmoryGodIcon(IPosition position, int cellWidth, String godName, int reputation) {
        // icon, gap and one line of text
        super(Spatials.positionXYZ(position).size(Math.max(cellWidth, ICON_SIZE), ICON_SIZE + LABEL_GAP + 9));

        // The size works out to max(cellWidth, 16) by 16 + 1 + 9 = 26. For example, a cellWidth of
        // 12 gives 16×26.
        this.godName = godName;
        this.reputation = reputation;
        // Looked up once, so the cell keeps whatever the cache held at construction.
        this.icon = iconFor(godName);

        this.tooltip((renderer, poseStack, mouseX, mouseY, flags) -> {
            // Resolved on every hover. A name matching no god is shown as given, in white.
            VaultGod god = resolveGod(godName);
            List<Component> lines = new ArrayList<>();
            if (god == null) {
                lines.add(new TextComponent(godName).m_130940_(ChatFormatting.WHITE));
            } else {
                lines.add(new TextComponent(god.getName())
                        .m_130940_(god.getChatColor())
                        .m_7220_(new TextComponent(", " + god.getTitle()).m_130940_(ChatFormatting.GRAY)));
            }
            lines.add(new TextComponent("Reputation: ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(new TextComponent(String.valueOf(reputation)).m_130940_(ChatFormatting.WHITE)));
            renderer.renderTooltip(poseStack, lines, mouseX, mouseY, ItemStack.f_41583_, TooltipDirection.RIGHT);
            return true;
        });
    }

    /** Hides the cell's drawing when set false. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Whether this cell is currently drawn. */
    public boolean isVisible() {
        return visible;
    }

    public void render(IElementRenderer renderer, @NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // This only suppresses drawing.
        if (!this.visible) {
            return;
        }
        Font font = Minecraft.m_91087_().f_91062_;
        int midX = this.x() + this.width() / 2;

        if (this.icon != null) {
            renderer.render(this.icon, poseStack, Spatials.positionXYZ(midX - ICON_SIZE / 2, this.y(), this.z()));
        } else {
            // Takes up to three leading characters. A shorter name is used whole, and an empty one
            // draws nothing.
            String fallback = this.godName.substring(0, Math.min(3, this.godName.length()));
            // y + 4 centres a 9-high text line in the 16-high icon area, since (16 - 9) / 2 rounds
            // to 4.
            font.m_92883_(poseStack, fallback, midX - font.m_92895_(fallback) / 2.0F, this.y() + 4, 0xFF404040);
        }

        String amount = String.valueOf(this.reputation);
        // The label sits at y + 17, below the icon and the 1-px gap.
        font.m_92883_(poseStack, amount, midX - font.m_92895_(amount) / 2.0F, this.y() + ICON_SIZE + LABEL_GAP, 0xFF404040);
    }

    /** Finds the {@link VaultGod} constant by its name, or null. */
    private static VaultGod resolveGod(String name) {
        for (VaultGod god : VaultGod.values()) {
            // The match ignores case, so the name need not follow the god's exact capitalisation.
            if (god.getName().equalsIgnoreCase(name)) {
                return god;
            }
        }
        return null;
    }

    /** The per-god icon from the screen atlas, or null when the asset is missing. */
    private static TextureAtlasRegion iconFor(String godName) {
        // Lower-cased, so names differing only in case share one cache entry and one asset path.
        String key = godName.toLowerCase();
        // Uses containsKey rather than a null check, because a missing asset is cached as null and
        // must not be looked up again.
        if (ICONS.containsKey(key)) {
            return ICONS.get(key);
        }

        TextureAtlasRegion region = null;
        ResourceLocation stitched = new ResourceLocation(VaultMod.id("gui/screen/icon_" + key).m_135827_(),
                "textures/gui/screen/icon_" + key + ".png");
        // Only a name whose png exists gets a region. Otherwise the cell falls back to letters.
        if (Minecraft.m_91087_().m_91098_().m_7165_(stitched)) {
            region = TextureAtlasRegion.of(ModTextureAtlases.SCREEN, VaultMod.id("gui/screen/icon_" + key));
        }

        ICONS.put(key, region);
        return region;
    }
}
