/*
 * Draws a client-only player entity that wears the gear snapshot's equipment, takes its skin from
 * ArmorySkinCache using the viewed target's data, and turns to follow the mouse. render() gets the
 * entity through model(), which builds it lazily from the current client level and then caches
 * either the entity or a failure flag. It draws the entity between a paired ArmoryPortraitGuard
 * begin and end. setVisible stops drawing without discarding the built entity.
 */
package hu.sellalix.armory.client.element;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryPortraitGuard;
import hu.sellalix.armory.client.ArmorySkinCache;
import hu.sellalix.armory.data.ArmoryGearSnapshot;

import iskallia.vault.client.gui.framework.element.spi.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.element.spi.IRenderedElement;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * A player model that follows the mouse, rendered in the target's gear. The
 * entity is configured as a {@link ArmoryModelPlayer} so its skin matches the target.
 */
public class ArmoryPlayerModelElement extends AbstractSpatialElement<ArmoryPlayerModelElement> implements IRenderedElement {
    private final ArmoryViewData view;
    private final ArmoryGearSnapshot gear;
    private final int scale;

    private RemotePlayer model;
    /**
     * Set when building the entity threw, after which model() keeps returning null instead of
     * retrying on every frame.
     */
    private boolean modelFailed;
    private boolean visible = true;

    public ArmoryPlayerModelElement(ISpatial spatial, ArmoryViewData view, ArmoryGearSnapshot gear, int scale) {
        super(spatial);
        this.view = view;
        this.gear = gear;
        this.scale = scale;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public void render(IElementRenderer renderer, @NotNull PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        if (!this.visible) {
            return;
        }
        RemotePlayer entity = this.model();
        if (entity == null) {
            return;
        }
        ArmoryPortraitGuard.begin();
        // The finally block pairs end() with begin() even if drawing throws.
        try {
            // The feet anchor sits at the element's horizontal centre, 4 pixels above its bottom.
            // The look offsets are measured from a point a quarter of the way down the element, so
            // a mouse above that point gives a positive vertical offset.
            InventoryScreen.m_98850_(this.x() + this.width() / 2, this.y() + this.height() - 4, this.scale,
                    this.x() + this.width() / 2f - mouseX,
                    this.y() + this.height() / 4f - mouseY, entity);
        } finally {
            ArmoryPortraitGuard.end();
        }
    }

    private RemotePlayer model() {
        if (this.model != null || this.modelFailed) {
            return this.model;
        }
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // With no level yet it returns null without marking failure, so the next render tries
        // again.
        if (level == null) {
            return null;
        }
        try {
            // The profile gets a random UUID. The skin and model type come from the view data
            // through the overrides in ArmoryModelPlayer, not from this profile.
            GameProfile profile = new GameProfile(UUID.randomUUID(), this.view.targetName());
            ArmoryModelPlayer player = new ArmoryModelPlayer(level, profile, this.view);
            // 0x7F turns on the seven low bits of the customisation byte.
            player.m_20088_().m_135381_(ArmoryModelPlayer.CUSTOMISATION, (byte) 0x7F);
            player.m_6034_(0.0, -4096.0, 0.0);
            for (Map.Entry<String, ItemStack> entry : this.gear.equipment().entrySet()) {
                // Keys that map to no slot are skipped, and any exception thrown while building is
                // caught below and marks the build as failed.
                EquipmentSlot equipmentSlot = EquipmentSlot.m_20747_(entry.getKey());
                if (equipmentSlot != null) {
                    player.m_8061_(equipmentSlot, entry.getValue());
                }
            }
            this.model = player;
            return this.model;
        } catch (Exception e) {
            this.modelFailed = true;
            this.model = null;
            return null;
        }
    }

    /** A client-side player whose skin and model type come from the skin cache. */
    private static class ArmoryModelPlayer extends RemotePlayer {
        /**
         * Alias that lets the enclosing element write the parent's customisation entry.
         */
        static final EntityDataAccessor<Byte> CUSTOMISATION = RemotePlayer.f_36089_;

        private final ArmoryViewData view;

        ArmoryModelPlayer(ClientLevel level, GameProfile profile, ArmoryViewData view) {
            super(level, profile);
            this.view = view;
        }

        @Override
        public ResourceLocation m_108560_() {
            // Looks up the texture by the target's UUID, name and skin value, so the random
            // profile UUID plays no part.
            return ArmorySkinCache.skinFor(this.view.targetUuid(), this.view.targetName(), this.view.skinValue());
        }

        @Override
        public String m_108564_() {
            return ArmorySkinCache.modelFor(this.view.targetUuid());
        }

        @Override
        public boolean m_6052_() {
            return false;
        }

        @Override
        public boolean m_5833_() {
            return false;
        }

        @Override
        public boolean m_7500_() {
            return false;
        }
    }
}
