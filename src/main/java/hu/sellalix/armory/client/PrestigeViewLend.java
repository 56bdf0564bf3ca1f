package hu.sellalix.armory.client;

import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.compat.ClientVaultBuild;

import iskallia.vault.client.data.ClientGreedData;
import iskallia.vault.client.data.ClientPrestigePowersData;
import iskallia.vault.client.gui.overlay.VaultBarOverlay;
import iskallia.vault.core.net.ArrayBitBuffer;
import iskallia.vault.skill.tree.PrestigeTree;

/**
 * Lends the target's prestige state to the client while their prestige view is on screen.
 *
 * <p>The player's own prestige tree is saved as a bit-buffer and the target's tree is read into
 * the client's tree object; {@link #end} reads the saved bits back. The vault level, unspent
 * knowledge count and herald flag are lent separately through {@link #lendNumbers}.
 */
public final class PrestigeViewLend {

    private final ArmoryViewData view;
    private final ArrayBitBuffer ownTree;

    private boolean ended;
    private int ownVaultLevel;
    private int ownKnowledge;
    private boolean ownHerald;
    private boolean lent;

    private PrestigeViewLend(PrestigeTree target, ArmoryViewData view) {
        this.view = view;
        this.ownTree = ArrayBitBuffer.empty();
        // The player's tree must be saved before copyInto overwrites it. Swapping these steps
        // would save the target's tree as the player's.
        ClientPrestigePowersData.getTree().writeBits(ownTree);
        // Reads into the client's existing tree object rather than replacing it, so code holding
        // that object sees the target's tree.
        copyInto(ClientPrestigePowersData.getTree(), target);
        ClientVaultBuild.markUnlockSeen(ClientPrestigePowersData.getTree());
    }

    public static PrestigeViewLend begin(PrestigeTree target, ArmoryViewData view) {
        return new PrestigeViewLend(target, view);
    }

    /**
     * Swaps the vault level and unspent knowledge count in {@code VaultBarOverlay} and the herald
     * flag in {@code ClientGreedData} for the target's. Does nothing while already lent or after
     * {@link #end}.
     */
    public void lendNumbers() {
        if (lent || ended) {
            // A second lend would save the lent values as the player's own.
            return;
        }
        ownVaultLevel = VaultBarOverlay.vaultLevel;
        ownKnowledge = VaultBarOverlay.unspentKnowledgePoints;
        ownHerald = ClientGreedData.isCompletedHerald();
        VaultBarOverlay.vaultLevel = view.vaultLevel();
        VaultBarOverlay.unspentKnowledgePoints = view.unspentKnowledgePoints();
        ClientGreedData.setCompletedHerald(view.heraldCompleted());
        lent = true;
    }

    /**
     * Does nothing unless numbers are lent, so it can be called any number of times.
     */
    public void restoreNumbers() {
        if (!lent) {
            return;
        }
        VaultBarOverlay.vaultLevel = ownVaultLevel;
        VaultBarOverlay.unspentKnowledgePoints = ownKnowledge;
        ClientGreedData.setCompletedHerald(ownHerald);
        lent = false;
    }

    /** Restores the lent numbers and the player's own prestige tree. Idempotent. */
    public void end() {
        if (ended) {
            return;
        }
        // Numbers come back first; end then marks itself so lendNumbers refuses afterwards.
        restoreNumbers();
        ended = true;
        // Reading starts from the first saved bit, whatever position writing left behind.
        ownTree.setPosition(0);
        ClientPrestigePowersData.getTree().readBits(ownTree);
    }

    private static void copyInto(PrestigeTree holder, PrestigeTree tree) {
        ArrayBitBuffer buffer = ArrayBitBuffer.empty();
        tree.writeBits(buffer);
        // Rewound so the holder reads the bits just written from the start.
        buffer.setPosition(0);
        holder.readBits(buffer);
    }
}
