// Stand-in for Minecraft 1.18.2's net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

public class Inventory {
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }
}
