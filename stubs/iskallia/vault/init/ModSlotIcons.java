// Stand-in for Vault Hunters' iskallia.vault.init.ModSlotIcons: sprite ids of empty slot icons.
package iskallia.vault.init;

import iskallia.vault.VaultMod;

import net.minecraft.resources.ResourceLocation;

public final class ModSlotIcons {
    public static final ResourceLocation TOOL_NO_ITEM = VaultMod.id("item/gear/tool_no_item");
    public static final ResourceLocation CURIOS_CARD_DECK_SLOT = VaultMod.id("gui/slot/curios/card_deck_slot");
    public static final ResourceLocation CURIOS_VAULT_COMPASS_SLOT = VaultMod.id("gui/slot/curios/vault_compass_slot");

    private ModSlotIcons() {}
}
