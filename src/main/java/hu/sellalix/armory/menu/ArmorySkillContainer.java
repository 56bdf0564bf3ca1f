/*
 * Wraps one deserialized tree from ArmoryMenus in a Vault NBTElementContainer and keeps the viewed
 * player's ArmoryViewData beside it for the client screen. The menu type comes through a supplier
 * so that the registry entry is resolved only when the parent needs it.
 */
package hu.sellalix.armory.menu;

import hu.sellalix.armory.ArmoryViewData;

import iskallia.vault.container.NBTElementContainer;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Read-only container holding a deserialized tree together with the viewed player's data.
 * Quick-moving never transfers anything, and {@link #m_6875_} always stays valid.
 */
public class ArmorySkillContainer<T extends INBTSerializable<CompoundTag>> extends NBTElementContainer<T> {

    /**
     * Set once in the constructor; nothing in this class reads it except getView.
     */
    private final ArmoryViewData view;

    /**
     * type is passed on unresolved, so ArmoryMenus can hand in a lambda that names the menu's own
     * RegistryObject.
     */
    public ArmorySkillContainer(Supplier<MenuType<?>> type, int windowId, Player player, T element, ArmoryViewData view) {
        super(type, windowId, player, element);
        this.view = view;
    }

    public ArmoryViewData getView() {
        return view;
    }

    @Nonnull
    @Override
    public ItemStack m_7648_(@Nonnull Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(@Nonnull Player player) {
        return true;
    }
}
