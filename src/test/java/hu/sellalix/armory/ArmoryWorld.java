package hu.sellalix.armory;

import hu.sellalix.armory.net.ArmoryNetwork;
import hu.sellalix.armory.net.C2SOpenTabMessage;

import iskallia.vault.greed.GreedTree;
import iskallia.vault.skill.PlayerVaultStats;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.tree.SkillTree;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.lang.reflect.Field;

import net.minecraft.server.level.ServerPlayer;

import standin.Host;

/** A started game with the viewer at the client, and the Vault data the tests give players. */
final class ArmoryWorld {

    final Host host;
    final ServerPlayer viewer;

    ArmoryWorld(Host host) {
        this.host = host;
        this.viewer = host.joinLocal("Viewer", "");
    }

    /** A window the Armory canvas fits at the player's GUI scale of 2. */
    static ArmoryWorld start() {
        return new ArmoryWorld(Host.start(1920, 1080, 2));
    }

    PlayerVaultStats stats(ServerPlayer player) {
        return PlayerVaultStatsData.get(host.server).getVaultStats(player.m_142081_());
    }

    GreedTree greed(ServerPlayer player) {
        return PlayerGreedTreeData.get(host.server).getGreedTree(player.m_142081_());
    }

    static void learn(SkillTree tree, String name, int tier) {
        tree.getSkills().add(new TieredSkill(name, tier, new Skill(name)));
    }

    /** The viewer's client asks for a tab of the target, as a tab or row click does. */
    void open(ServerPlayer target, ArmoryTab tab) {
        ArmoryNetwork.toServer(new C2SOpenTabMessage(target.m_142081_(), tab));
    }

    /** A field of the object, declared on its class or a superclass, read by reflection. */
    static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " on " + owner.getClass());
    }
}
