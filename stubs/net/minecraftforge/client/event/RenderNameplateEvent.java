// Stand-in for Forge's net.minecraftforge.client.event.RenderNameplateEvent: posted before an
// entity's name tag is drawn; a denied result keeps it hidden.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class RenderNameplateEvent extends Event {
    private final Entity entity;
    private final Component content;

    public RenderNameplateEvent(Entity entity, Component content) {
        this.entity = entity;
        this.content = content;
    }

    public Component getContent() {
        return content;
    }
}
