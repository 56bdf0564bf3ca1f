// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the registries the mod uses.
package net.minecraftforge.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;

public final class ForgeRegistries {
    public static final IForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>();

    private ForgeRegistries() {}
}
