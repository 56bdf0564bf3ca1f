// Stand-in for Minecraft 1.18.2's net.minecraft.world.effect.MobEffect, with Forge's registry name.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

public class MobEffect {
    private final ResourceLocation registryName;
    private final String displayName;

    public MobEffect(ResourceLocation registryName, String displayName) {
        this.registryName = registryName;
        this.displayName = displayName;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /** getDisplayName */
    public Component m_19482_() {
        // Plain text; Minecraft's gives a translatable component.
        return new TextComponent(displayName);
    }
}
