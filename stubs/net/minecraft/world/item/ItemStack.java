// Stand-in for Minecraft 1.18.2's net.minecraft.world.item.ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * Immutable and without a tag, unlike Minecraft's stacks.
 */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(Item.AIR, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return this == f_41583_ || item.equals(Item.AIR) || count <= 0;
    }

    /** copy */
    public ItemStack m_41777_() {
        return m_41619_() ? f_41583_ : new ItemStack(item, count);
    }

    /** getHoverName: the item's id, as no language is loaded. */
    public Component m_41786_() {
        return new TextComponent(item.id().toString());
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", item.id().toString());
        tag.m_128405_("Count", count);
        return tag;
    }

    /** of */
    public static ItemStack m_41712_(CompoundTag tag) {
        // Keeps any id; Minecraft's looks it up and turns unknown ids into air.
        return new ItemStack(new Item(new ResourceLocation(tag.m_128461_("id"))), tag.m_128451_("Count"));
    }

    @Override
    public String toString() {
        return count + " " + item.id();
    }
}
