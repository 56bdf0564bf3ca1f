// Stand-in for Minecraft 1.18.2's net.minecraft.client.resources.DefaultPlayerSkin.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public final class DefaultPlayerSkin {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation ALEX = new ResourceLocation("textures/entity/alex.png");

    private DefaultPlayerSkin() {}

    /** getDefaultSkin: Steve or Alex, chosen by the uuid as Minecraft chooses. */
    public static ResourceLocation m_118627_(UUID uuid) {
        return (uuid.hashCode() & 1) == 1 ? ALEX : STEVE;
    }
}
