// Stand-in for Vault Hunters' iskallia.vault.container.NBTElementContainer: a menu that carries one
// NBT-serializable element, of a type given as a supplier.
package iskallia.vault.container;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.util.INBTSerializable;

public abstract class NBTElementContainer<T extends INBTSerializable<CompoundTag>> extends AbstractContainerMenu {
    private final Supplier<MenuType<?>> type;
    private final T data;

    protected NBTElementContainer(Supplier<MenuType<?>> type, int windowId, Player player, T data) {
        super(null, windowId);
        this.type = type;
        this.data = data;
    }

    @Override
    public MenuType<?> m_6772_() {
        return type.get();
    }

    public T getData() {
        return data;
    }
}
