// Stand-in for Minecraft 1.18.2's net.minecraft.world.item.Item: an item known by its registry id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public record Item(ResourceLocation id) {
    public static final Item AIR = new Item(new ResourceLocation("minecraft", "air"));
}
