package hu.sellalix.armory.client.element;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.framework.element.FakeItemSlotElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;
import iskallia.vault.init.ModSlotIcons;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * A {@link FakeItemSlotElement} that, while its stack is empty, draws a ghost icon for
 * the slot type over the 16×16 item area.
 *
 * <p>Equipment uses the vanilla armour sprites (Vault Hunters' tool icon for the main
 * hand); curios resolve their icon from the Curios API, then Vault Hunters' curio icons,
 * then Curios' generic placeholders. Only sprites stitched into the block atlas are used,
 * never the missing texture.
 */
public class ArmoryGearSlotElement extends FakeItemSlotElement<ArmoryGearSlotElement> {

    /** Path of Curios' generic empty-slot sprite, the last resort. */
    private static final String CURIOS_DEFAULT_PATH = "item/empty_curio_slot";

    /** Per-slot-id icon memo (Curios lookups and atlas lookups are not free). */
    private static final Map<String, ResourceLocation> CURIO_ICONS = new HashMap<>();

    /**
     * Kept here as well, because render tests the stack for emptiness.
     */
    private final Supplier<ItemStack> stack;
    private final ResourceLocation icon;

    private ArmoryGearSlotElement(ISpatial spatial, Supplier<ItemStack> stack, ResourceLocation icon) {
        super(spatial, stack, () -> false);
        this.stack = stack;
        this.icon = icon;
    }

    /**
     * @param slotName the equipment name: head, chest, legs, feet, offhand, mainhand.
     */
    public static ArmoryGearSlotElement equipment(ISpatial spatial, Supplier<ItemStack> stack, String slotName) {
        // An unknown name gets a null icon, and that slot draws no ghost.
        ResourceLocation icon = switch (slotName) {
            case "head" -> InventoryMenu.f_39693_;
            case "chest" -> InventoryMenu.f_39694_;
            case "legs" -> InventoryMenu.f_39695_;
            case "feet" -> InventoryMenu.f_39696_;
            case "offhand" -> InventoryMenu.f_39697_;

            // vanilla has no main hand sprite
            case "mainhand" -> ModSlotIcons.TOOL_NO_ITEM;

            default -> null;
        };

        return new ArmoryGearSlotElement(spatial, stack, icon);
    }

    public static ArmoryGearSlotElement curio(ISpatial spatial, Supplier<ItemStack> stack, String slotKey) {
        return new ArmoryGearSlotElement(spatial, stack, curioIcon(slotKey));
    }

    private static ResourceLocation curioIcon(String slotKey) {
        // Repeated slots carry a numeric suffix (trinket_0, trinket_1, ...); strip it so
        // one id means one icon.
        String identifier = slotKey.replaceAll("_\\d+$", "");
        // Keyed by the stripped id, so trinket_0 and trinket_12 both read "trinket", while "ring"
        // stays as is.
        ResourceLocation cached = CURIO_ICONS.get(identifier);

        if (cached != null) {
            return cached;
        }

        ResourceLocation icon = resolveCurioIcon(identifier);

        // Only hits are stored. An id with no icon is resolved again each time a slot is built for
        // it.
        if (icon != null) {
            CURIO_ICONS.put(identifier, icon);
        }

        return icon;
    }

    private static ResourceLocation resolveCurioIcon(String identifier) {
        // 1. The icon registered with Curios for the id.
        ResourceLocation api = askCurios(identifier);

        // stitched also rejects null, so an empty Curios reply falls through to the next step.
        if (stitched(api)) {
            return api;
        }

        // 2. Vault Hunters' own curio icons.
        ResourceLocation vault = switch (identifier) {
            case "deck", "card_deck" -> ModSlotIcons.CURIOS_CARD_DECK_SLOT;
            case "compass", "vault_compass" -> ModSlotIcons.CURIOS_VAULT_COMPASS_SLOT;
            case "pet" -> new ResourceLocation("the_vault", "gui/slot/curios/pet_slot");

            default -> null;
        };

        if (stitched(vault)) {
            return vault;
        }

        // 3. Generic placeholders in the Curios namespace.
        for (ResourceLocation generic : new ResourceLocation[]{
                new ResourceLocation("curios", "item/empty_" + identifier + "_slot"),
                new ResourceLocation("curios", "slot/" + identifier),
                new ResourceLocation("curios", CURIOS_DEFAULT_PATH)}) {
            // For id "belt" the candidates are curios:item/empty_belt_slot, then curios:slot/belt,
            // then the generic sprite.
            if (stitched(generic)) {
                return generic;
            }
        }

        // Null means the slot draws no ghost icon at all.
        return null;
    }

    /** The icon Curios reports for the id, or null. */
    private static ResourceLocation askCurios(String identifier) {
        // Catching Throwable rather than Exception also covers linkage errors raised when Curios
        // classes are absent.
        try {
            ResourceLocation icon = CuriosApi.getIconHelper().getIcon(identifier);

            if (icon == null) {
                return null;
            }

            // Curios reports its default icon under the vanilla namespace; use the
            // curios one instead.
            if (icon.m_135827_().equals("minecraft") && icon.m_135815_().equals(CURIOS_DEFAULT_PATH)) {
                return new ResourceLocation("curios", CURIOS_DEFAULT_PATH);
            }

            return icon;
        } catch (Throwable throwable) {
            // Curios not available
            return null;
        }
    }

    /** Whether the id resolves to a real sprite, and not the missing-texture square. */
    private static boolean stitched(ResourceLocation icon) {
        if (icon == null) {
            return false;
        }

        // Looks in the same atlas that render draws from, so a sprite that passes here is one
        // render can find.
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(icon);
        return !sprite.m_118413_().equals(MissingTextureAtlasSprite.m_118071_());
    }

    @Override
    public void render(IElementRenderer renderer, @NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        // The base draws first, so the ghost lands on top of the slot background.
        super.render(renderer, poseStack, mouseX, mouseY, partialTick);

        // The ghost appears only over an empty slot. An occupied slot shows just its item.
        if (this.icon == null || !this.stack.get().m_41619_()) {
            return;
        }

        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(this.icon);

        // Equipment icons never pass through stitched(), so this check is their only guard against
        // the missing-texture square.
        if (sprite.m_118413_().equals(MissingTextureAtlasSprite.m_118071_())) {
            return;
        }

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, InventoryMenu.f_39692_);
        // The +1 offsets place the 16×16 ghost one pixel in from the element's corner.
        GuiComponent.m_93200_(poseStack, this.x() + 1, this.y() + 1, this.z(), 16, 16, sprite);
    }
}
