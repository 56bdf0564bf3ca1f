// Stand-in for Forge's net.minecraftforge.common.ForgeMod: the attributes Forge adds to players.
package net.minecraftforge.common;

import net.minecraft.world.entity.ai.attributes.Attribute;

public final class ForgeMod {
    public static final Attribute REACH_DISTANCE = new Attribute("forge.reachDistance");
    public static final Attribute ATTACK_RANGE = new Attribute("forge.attackRange");

    private ForgeMod() {}
}
