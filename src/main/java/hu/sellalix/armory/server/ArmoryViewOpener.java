/*
 * Opens a view of another player's progression for a viewing player, chosen by tab. For most tabs
 * it reads the target's tree from the level's saved data and opens a container through Forge's
 * openGui. That call's extra-data buffer carries the shared view header followed by the tree
 * payload. The menu factory and the buffer writer both capture the same tree and view, so server
 * container and client screen describe the same data. Greed sends its tree in a separate vault
 * network message after the menu opens, and stats opens no menu at all but sends a custom message.
 */
package hu.sellalix.armory.server;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.data.ArmoryGearSnapshot;
import hu.sellalix.armory.data.ArmoryPlayerStore;
import hu.sellalix.armory.data.ArmoryStatSnapshot;
import hu.sellalix.armory.menu.ArmoryGreedContainer;
import hu.sellalix.armory.menu.ArmoryMenus;
import hu.sellalix.armory.menu.ArmorySkillContainer;
import hu.sellalix.armory.net.ArmoryNetwork;
import hu.sellalix.armory.net.S2COpenStatsMessage;

import iskallia.vault.core.net.ArrayBitBuffer;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.GreedTreeMessage;
import iskallia.vault.research.ResearchTree;
import iskallia.vault.skill.tree.AbilityTree;
import iskallia.vault.skill.tree.ExpertiseTree;
import iskallia.vault.skill.tree.PrestigeTree;
import iskallia.vault.skill.tree.TalentTree;
import iskallia.vault.world.data.PlayerAbilitiesData;
import iskallia.vault.world.data.PlayerExpertisesData;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.PlayerPrestigePowersData;
import iskallia.vault.world.data.PlayerResearchesData;
import iskallia.vault.world.data.PlayerTalentsData;

import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;

public final class ArmoryViewOpener {
    private ArmoryViewOpener() {}

    /**
     * Returns without opening anything when the viewer has no server. The view data is built once
     * here and shared by the title, the buffer header and the container. Trees are read from the
     * viewer's own level.
     */
    public static void open(ServerPlayer viewer, UUID target, ArmoryTab tab) {
        ServerLevel level = viewer.m_183503_();
        MinecraftServer server = viewer.m_20194_();
        if (server == null) return;
        ArmoryViewData view = ArmoryViewData.of(server, target);
        switch (tab) {
            case TALENTS -> {
                // The four bit-encoded tabs follow one pattern: the tree is captured both by the
                // container and by a writer that serializes it into a bit buffer.
                TalentTree tree = PlayerTalentsData.get(level).getTalents(target);
                openBitTree(viewer, view, "Talents", ArmoryMenus.TALENT_VIEW.get(), tree,
                        buffer -> writeBits(buffer, tree::writeBits));
            }
            case ABILITIES -> {
                AbilityTree tree = PlayerAbilitiesData.get(level).getAbilities(target);
                openBitTree(viewer, view, "Abilities", ArmoryMenus.ABILITY_VIEW.get(), tree,
                        buffer -> writeBits(buffer, tree::writeBits));
            }
            case EXPERTISES -> {
                ExpertiseTree tree = PlayerExpertisesData.get(level).getExpertises(target);
                openBitTree(viewer, view, "Expertise", ArmoryMenus.EXPERTISE_VIEW.get(), tree,
                        buffer -> writeBits(buffer, tree::writeBits));
            }
            case PRESTIGE -> {
                PrestigeTree tree = PlayerPrestigePowersData.get(level).getPowers(target);
                openBitTree(viewer, view, "Prestige Powers", ArmoryMenus.PRESTIGE_VIEW.get(), tree,
                        buffer -> writeBits(buffer, tree::writeBits));
            }
            case RESEARCHES -> {
                // Research is sent as an NBT compound rather than a bit array, and its container
                // supplier looks up the menu type only when called.
                ResearchTree tree = PlayerResearchesData.get(level).getResearches(target);
                openMenu(viewer, view, "Research", ArmoryMenus.RESEARCH_VIEW.get(),
                        (windowId, player) -> new ArmorySkillContainer<>(
                                () -> ArmoryMenus.RESEARCH_VIEW.get(), windowId, player, tree, view),
                        buffer -> buffer.m_130079_(tree.serializeNBT()));
            }
            case GREED -> openGreed(viewer, view, target, level);
            case STATS -> openStats(viewer, view, target, level);
        }
    }

    /**
     * The container here is given a supplier that returns the already-resolved type. The payload
     * comes from treeWriter, not from the tree's NBT form.
     */
    private static <T extends INBTSerializable<CompoundTag>> void openBitTree(
            ServerPlayer viewer, ArmoryViewData view, String title, MenuType<?> type, T tree,
            Consumer<FriendlyByteBuf> treeWriter) {
        openMenu(viewer, view, title, type,
                (windowId, player) -> new ArmorySkillContainer<>(() -> type, windowId, player, tree, view),
                treeWriter);
    }

    /**
     * The title is the target's name, a dash and the tab title, for example "<name> - Talents".
     * The buffer is written header first, then payload, so the client must read it in that order.
     */
    private static void openMenu(ServerPlayer viewer, ArmoryViewData view, String title,
            MenuType<?> type, MenuFactory factory, Consumer<FriendlyByteBuf> payloadWriter) {
        NetworkHooks.openGui(viewer, new MenuProvider() {
            @Nonnull @Override public Component m_5446_() {
                return new TextComponent(view.targetName() + " - " + title);
            }
            @Override public AbstractContainerMenu m_7208_(int windowId,
                    @Nonnull Inventory inventory, @Nonnull Player player) {
                // The inventory argument is ignored; only the window id and the player reach the
                // factory.
                return factory.create(windowId, player);
            }
        }, buffer -> {
            view.write(buffer);
            payloadWriter.accept(buffer);
        });
    }

    /**
     * Fills a fresh ArrayBitBuffer through the tree's writer, then writes its contents into the
     * packet as a long array.
     */
    private static void writeBits(FriendlyByteBuf buffer, Consumer<ArrayBitBuffer> writer) {
        ArrayBitBuffer bits = ArrayBitBuffer.empty();
        writer.accept(bits);
        buffer.m_130091_(bits.toLongArray());
    }

    private static void openGreed(ServerPlayer viewer, ArmoryViewData view, UUID target,
            ServerLevel level) {
        PlayerGreedTreeData greedData = PlayerGreedTreeData.get(level);
        // The greed container gets only the view, and its open buffer holds only the view header.
        NetworkHooks.openGui(viewer, new MenuProvider() {
            @Nonnull @Override public Component m_5446_() {
                return new TextComponent(view.targetName() + " - Greed");
            }
            @Override public AbstractContainerMenu m_7208_(int windowId,
                    @Nonnull Inventory inventory, @Nonnull Player player) {
                return new ArmoryGreedContainer(windowId, view);
            }
        }, view::write);
        // The tree goes to the viewer's connection on the vault channel after the menu is opened,
        // separate from the open packet.
        ModNetwork.CHANNEL.sendTo(new GreedTreeMessage(greedData.getGreedTree(target)),
                viewer.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    private static void openStats(ServerPlayer viewer, ArmoryViewData view, UUID target,
            ServerLevel level) {
        // The server is looked up and null-checked again because this method gets no server from
        // its caller.
        MinecraftServer server = viewer.m_20194_();
        if (server == null) return;
        ArmoryStatSnapshot stats;
        ArmoryGearSnapshot gear;
        boolean live;
        ServerPlayer online = server.m_6846_().m_11259_(target);
        // An online target is captured live, and its stored snapshot is refreshed so later offline
        // views see this state. An offline target falls back to the last stored stats and gear,
        // with live set to false.
        if (online != null) {
            stats = ArmoryStatCollector.capture(online);
            gear = ArmoryGearSnapshot.capture(online);
            live = true;
            ArmoryPlayerStore.get(server).updateSnapshot(online);
        } else {
            ArmoryPlayerStore store = ArmoryPlayerStore.get(server);
            stats = store.statsOf(target);
            gear = store.gearOf(target);
            live = false;
        }
        // Both paths then go through UUID-based collection. Vault collection runs only when a
        // modern section exists, and descriptions are restored before sending.
        ArmoryStatCollector.collectByUuid(target, stats);
        if (stats.modern() != null) ArmoryModernStatCollector.collectVault(server, target, stats.modern());
        ArmoryStatCollector.restoreDescriptions(stats);
        viewer.m_9230_();
        ArmoryNetwork.toPlayer(viewer, new S2COpenStatsMessage(view, stats, gear, live));
    }

    /**
     * Lets openMenu create the container only when openGui asks for it, binding the window id and
     * player at that moment.
     */
    @FunctionalInterface
    private interface MenuFactory {
        AbstractContainerMenu create(int windowId, Player player);
    }
}
