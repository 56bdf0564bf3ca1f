/*
 * Immutable snapshot of one target player's vault stats, greed state, herald flag and stored skin,
 * built on the server and carried to clients over the network. The static factory gathers each
 * value from its server-side store in one pass; the write method and the static read method then
 * move it across a byte buffer. Write and read both keep the same fixed field sequence: a uuid, a
 * string, a boolean, thirteen ints, a boolean and a final string.
 */
package hu.sellalix.armory;

import com.mojang.authlib.GameProfile;

import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.data.ArmoryPlayerRecord;
import hu.sellalix.armory.data.ArmoryPlayerStore;

import iskallia.vault.skill.PlayerVaultStats;
import iskallia.vault.world.data.PlayerGreedData;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;

/**
 * Snapshot of a target player's numbers, as seen from the server — vault level, unspent and
 * total spent points per skill type, greed state, herald completion and the recorded skin.
 */
public record ArmoryViewData(
        UUID targetUuid,
        String targetName,
        boolean online,
        int vaultLevel,
        int unspentSkillPoints,
        int unspentExpertisePoints,
        int unspentKnowledgePoints,
        int unspentRegretPoints,
        int unspentPrestigePoints,
        int totalSpentSkillPoints,
        int totalSpentExpertisePoints,
        int totalSpentKnowledgePoints,
        int totalSpentRegretPoints,
        int totalSpentPrestigePoints,
        int greedTier,
        int greedUnspent,
        boolean heraldCompleted,
        String skinValue) {

    /**
     * Builds the snapshot for a target. The name falls back to the uuid when the profile cache
     * is missing or does not know the player; the skin is empty when no record is stored.
     */
    public static ArmoryViewData of(MinecraftServer server, UUID target) {
        // A single stats object supplies all eleven vault-level and point values passed to the
        // constructor below.
        PlayerVaultStats stats = PlayerVaultStatsData.get(server).getVaultStats(target);
        String name = server.m_129927_() == null
                ? target.toString()
                : server.m_129927_().m_11002_(target)
                        .map(GameProfile::getName).orElse(target.toString());
        // A non-null result from the lookup for this uuid marks the target as online; any null
        // result means offline.
        boolean online = server.m_6846_().m_11259_(target) != null;
        // The greed tree data is fetched once and used for both the tier and the unspent count.
        PlayerGreedTreeData greedData = PlayerGreedTreeData.get(server.m_129783_());
        int greedTier = greedData.getGreedTier(target);
        // The unspent greed count is derived from the target's tree by the compat helper, not read
        // from a stored field.
        int greedUnspent = VaultBuild.greedUnspent(greedData.getGreedTree(target));
        boolean heraldCompleted = PlayerGreedData.get(server).get(target).hasCompletedHerald();
        // The armory's own store is the only source of the skin; a missing record is the only case
        // mapped to the empty fallback.
        ArmoryPlayerRecord record = ArmoryPlayerStore.get(server).get(target);
        String skinValue = record == null ? "" : record.skinValue;
        // Arguments must follow the record's component order exactly, because positional ints of
        // the same type would compile silently if swapped.
        return new ArmoryViewData(target, name, online,
                stats.getVaultLevel(),
                stats.getUnspentSkillPoints(), stats.getUnspentExpertisePoints(),
                stats.getUnspentKnowledgePoints(), stats.getUnspentRegretPoints(),
                stats.getUnspentPrestigePoints(),
                stats.getTotalSpentSkillPoints(), stats.getTotalSpentExpertisePoints(),
                stats.getTotalSpentKnowledgePoints(), stats.getTotalSpentRegretPoints(),
                stats.getTotalSpentPrestigePoints(), greedTier, greedUnspent, heraldCompleted, skinValue);
    }

    /**
     * Components are written in declaration order; read consumes them in exactly this order, so
     * adding, removing or moving a component needs the same change in both methods.
     */
    public void write(FriendlyByteBuf buf) {
        buf.m_130077_(targetUuid);
        buf.m_130070_(targetName);
        buf.writeBoolean(online);
        // The thirteen ints run from here through greedUnspent, in the same order as the record
        // components.
        buf.m_130130_(vaultLevel);
        buf.m_130130_(unspentSkillPoints);
        buf.m_130130_(unspentExpertisePoints);
        buf.m_130130_(unspentKnowledgePoints);
        buf.m_130130_(unspentRegretPoints);
        buf.m_130130_(unspentPrestigePoints);
        buf.m_130130_(totalSpentSkillPoints);
        buf.m_130130_(totalSpentExpertisePoints);
        buf.m_130130_(totalSpentKnowledgePoints);
        buf.m_130130_(totalSpentRegretPoints);
        buf.m_130130_(totalSpentPrestigePoints);
        buf.m_130130_(greedTier);
        buf.m_130130_(greedUnspent);
        // The herald flag sits between the int run and the skin string, matching the second
        // readBoolean in read.
        buf.writeBoolean(heraldCompleted);
        buf.m_130070_(skinValue);
    }

    public static ArmoryViewData read(FriendlyByteBuf buf) {
        // The arguments are evaluated left to right, which is what makes each read call land on
        // the matching written field.
        return new ArmoryViewData(
                buf.m_130259_(), buf.m_130277_(), buf.readBoolean(), buf.m_130242_(),
                buf.m_130242_(), buf.m_130242_(), buf.m_130242_(), buf.m_130242_(),
                buf.m_130242_(), buf.m_130242_(), buf.m_130242_(), buf.m_130242_(),
                buf.m_130242_(), buf.m_130242_(), buf.m_130242_(), buf.m_130242_(),
                buf.readBoolean(), buf.m_130277_());
    }
}
