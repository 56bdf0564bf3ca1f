// Stand-in for Vault Hunters' iskallia.vault.VaultMod.
package iskallia.vault;

import net.minecraft.resources.ResourceLocation;

public final class VaultMod {
    private VaultMod() {}

    public static ResourceLocation id(String path) {
        return new ResourceLocation("the_vault", path);
    }
}
