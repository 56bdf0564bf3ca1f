// Stand-in for Vault Hunters' iskallia.vault.init.ModTextureAtlases.
package iskallia.vault.init;

import iskallia.vault.VaultMod;

import net.minecraft.resources.ResourceLocation;

public final class ModTextureAtlases {
    public static final ResourceLocation SCREEN = VaultMod.id("textures/atlas/screen.png");

    private ModTextureAtlases() {}
}
