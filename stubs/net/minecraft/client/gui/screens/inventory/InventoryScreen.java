// Stand-in for Minecraft 1.18.2's net.minecraft.client.gui.screens.inventory.InventoryScreen.
// Rendering an entity draws no model; it asks a player for its skin and model type, and does what
// the entity renderer does for the nameplate: posts Forge's RenderNameplateEvent and draws the name through the font unless the event was
// denied, or, left at default, the entity shows no name.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderNameplateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public final class InventoryScreen {
    private InventoryScreen() {}

    /** renderEntityInInventory */
    public static void m_98850_(int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {
        if (entity instanceof AbstractClientPlayer player) {
            // The player renderer picks its model by the model name and binds the skin.
            player.m_108564_();
            RenderSystem.m_157456_(0, player.m_108560_());
        }
        RenderNameplateEvent event = new RenderNameplateEvent(entity, entity.m_5446_());
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResult() != Event.Result.DENY
                && (event.getResult() == Event.Result.ALLOW || entity.m_6052_())) {
            Minecraft.m_91087_().f_91062_.m_92889_(new PoseStack(), event.getContent(), x, y, 0xFFFFFF);
        }
    }
}
