// Stand-in for Minecraft 1.18.2's net.minecraft.world.entity.player.Player, with Forge's reach and
// attack range read from the player's attributes.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public abstract class Player extends LivingEntity {
    /** DATA_PLAYER_MODE_CUSTOMISATION */
    public static final EntityDataAccessor<Byte> f_36089_ = new EntityDataAccessor<>(17);

    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    /** containerMenu: the open menu, null when none is. */
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile gameProfile) {
        super(level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return gameProfile;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public Component m_5446_() {
        // Plain profile name, without Minecraft's team formatting or hover event.
        return new TextComponent(gameProfile.getName());
    }

    /** isCreative */
    public boolean m_7500_() {
        // Always false, where Minecraft's depends on the game mode.
        return false;
    }

    public double getAttackRange() {
        return m_21133_(ForgeMod.ATTACK_RANGE);
    }

    public double getReachDistance() {
        return m_21133_(ForgeMod.REACH_DISTANCE);
    }
}
