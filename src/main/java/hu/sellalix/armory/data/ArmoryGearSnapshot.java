/*
 * Captures a server player's worn equipment and curio slots into two ordered maps, and moves them
 * to and from a saved compound tag and a network buffer. capture reads the live player, save and
 * load serve world storage, and write and read serve the wire. Each pair handles equipment first
 * and curios second, and both sides of a pair must keep that order. The accessors return the maps
 * themselves, so callers can change the snapshot.
 */
package hu.sellalix.armory.data;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * What a player wears: equipment by slot name (head, chest, legs, feet, mainhand, offhand) and
 * curios by slot key ({@code <identifier>_<index>}), both in insertion order.
 */
public final class ArmoryGearSnapshot {

    /**
     * Keyed by slot name; the LinkedHashMap keeps capture order, which save and write follow, so a
     * loaded or read snapshot lists its slots in the same order.
     */
    private final Map<String, ItemStack> equipment = new LinkedHashMap<>();
    /**
     * Keys are the curio identifier, an underscore and the slot index, such as ring_0 and ring_1.
     */
    private final Map<String, ItemStack> curios = new LinkedHashMap<>();

    public static ArmoryGearSnapshot empty() {
        return new ArmoryGearSnapshot();
    }

    /** Worn equipment (empty slots left out) and every curio slot, empty ones included. */
    public static ArmoryGearSnapshot capture(ServerPlayer player) {
        ArmoryGearSnapshot snapshot = new ArmoryGearSnapshot();
        // Goes through every equipment slot in enum order; a player wearing nothing yields an
        // empty equipment map.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_()) {
                snapshot.equipment.put(slot.m_20751_(), stack.m_41777_());
            }
        }
        // Curios may be absent; the snapshot then holds equipment only.
        try {
            // Every slot of every curio handler is kept: a two-slot ring handler holding one ring
            // adds ring_0 with the ring and ring_1 with an empty stack.
            CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler ->
                    handler.getCurios().forEach((identifier, stacksHandler) -> {
                        IDynamicStackHandler stacks = stacksHandler.getStacks();
                        for (int i = 0; i < stacks.getSlots(); i++) {
                            snapshot.curios.put(identifier + "_" + i, stacks.getStackInSlot(i).m_41777_());
                        }
                    }));
        } catch (Throwable ignored) {
        }
        return snapshot;
    }

    public Map<String, ItemStack> equipment() {
        return equipment;
    }

    public Map<String, ItemStack> curios() {
        return curios;
    }

    /**
     * Empty curio stacks still count as entries, so a player with only empty curio slots is not
     * empty.
     */
    public boolean isEmpty() {
        return equipment.isEmpty() && curios.isEmpty();
    }

    // ---------------------------------------------------------------- NBT

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("equipment", saveStacks(equipment));
        tag.m_128365_("curios", saveStacks(curios));
        return tag;
    }

    public static ArmoryGearSnapshot load(CompoundTag tag) {
        ArmoryGearSnapshot snapshot = new ArmoryGearSnapshot();
        // 10 = compound tag type
        loadStacks(tag.m_128437_("equipment", 10), snapshot.equipment);
        loadStacks(tag.m_128437_("curios", 10), snapshot.curios);
        return snapshot;
    }

    private static ListTag saveStacks(Map<String, ItemStack> stacks) {
        // A list keeps the slot order, so load rebuilds the same order.
        ListTag list = new ListTag();
        stacks.forEach((slot, stack) -> {
            CompoundTag tag = stack.m_41739_(new CompoundTag());
            tag.m_128359_("slot", slot);
            list.add(tag);
        });
        return list;
    }

    /**
     * Each element is a stack tag that also carries its slot name; a repeated slot name overwrites
     * the earlier stack.
     */
    private static void loadStacks(ListTag list, Map<String, ItemStack> into) {
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            into.put(tag.m_128461_("slot"), ItemStack.m_41712_(tag));
        }
    }

    // ---------------------------------------------------------------- wire

    public void write(FriendlyByteBuf buf) {
        // Equipment, then curios, each a count followed by slot name and stack; read matches.
        writeStacks(buf, equipment);
        writeStacks(buf, curios);
    }

    public static ArmoryGearSnapshot read(FriendlyByteBuf buf) {
        ArmoryGearSnapshot snapshot = new ArmoryGearSnapshot();
        readStacks(buf, snapshot.equipment);
        readStacks(buf, snapshot.curios);
        return snapshot;
    }

    /**
     * Writes the entry count, then a name and a stack for each entry; an empty map is written as
     * just a zero count.
     */
    private static void writeStacks(FriendlyByteBuf buf, Map<String, ItemStack> stacks) {
        buf.m_130130_(stacks.size());
        stacks.forEach((slot, stack) -> {
            buf.m_130070_(slot);
            buf.m_130055_(stack);
        });
    }

    /**
     * Reads exactly the count it finds, so a zero count leaves the map untouched.
     */
    private static void readStacks(FriendlyByteBuf buf, Map<String, ItemStack> into) {
        int size = buf.m_130242_();
        for (int i = 0; i < size; i++) {
            into.put(buf.m_130277_(), buf.m_130267_());
        }
    }
}
