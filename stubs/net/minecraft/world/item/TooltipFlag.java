// Stand-in for Minecraft 1.18.2's net.minecraft.world.item.TooltipFlag.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL
}
