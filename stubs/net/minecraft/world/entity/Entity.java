// Stand-in for Minecraft 1.18.2's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final SynchedEntityData entityData = new SynchedEntityData();
    protected UUID uuid = UUID.randomUUID();

    protected Entity(Level level) {
        this.level = level;
    }

    /** getUUID */
    public UUID m_142081_() {
        return uuid;
    }

    /** getLevel */
    public Level m_183503_() {
        return level;
    }

    /** getServer */
    public MinecraftServer m_20194_() {
        return level == null ? null : level.m_142572_();
    }

    /** getEntityData */
    public SynchedEntityData m_20088_() {
        return entityData;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
    }

    /** getDisplayName */
    public Component m_5446_() {
        // The UUID as text, unlike Minecraft, which gives the entity's name.
        return new TextComponent(uuid.toString());
    }

    /** shouldShowName */
    public boolean m_6052_() {
        // Always true; Minecraft's needs a visible custom name.
        return true;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }
}
