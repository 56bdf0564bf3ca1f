package hu.sellalix.armory.client;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.compat.ModernSkillMenus;

import iskallia.vault.client.gui.overlay.VaultBarOverlay;
import iskallia.vault.client.gui.screen.player.AbstractSkillTabElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.SplitTabContent;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * A {@link SplitTabContent} that shows the target player's numbers.
 *
 * <p>On the modern dialog, the vault level and the unspent skill, expertise and knowledge counts
 * in {@link VaultBarOverlay} are swapped for the snapshot around each superclass call and put
 * back on the way out, so the local player's values are never left replaced. Tooltips returned
 * by {@code render} are wrapped so they lend the snapshot again when they run.
 */
public class ArmorySplitTabContent extends SplitTabContent {

    private final ArmoryViewData view;

    private int ownVaultLevel;
    private int ownSkillPoints;
    private int ownExpertisePoints;
    private int ownKnowledgePoints;
    private boolean lent;

    public ArmorySplitTabContent(AbstractSkillTabElementContainerScreen<?> container,
            AbstractDialog<?> dialog, AbstractPanRegion<?> region, ArmoryViewData view) {
        super(container, dialog, region);
        this.view = view;
    }

    @Override
    public List<Runnable> render(@Nonnull PoseStack transform, int x, int y, float delta) {
        // Not lent means a legacy dialog or a nested call inside an outer lend. The overlay is
        // then used as it stands and tooltips are not wrapped.
        if (!lend()) {
            return super.render(transform, x, y, delta);
        }
        try {
            // Tooltips run after this method has restored the overlay, so each is wrapped to lend
            // again while it runs. toList returns an unmodifiable list.
            return super.render(transform, x, y, delta).stream()
                    .map(tooltip -> (Runnable) () -> whileLent(tooltip))
                    .toList();
        } finally {
            // Runs even when the superclass throws, so the player's values are always put back.
            restore();
        }
    }

    @Override
    public void update() {
        whileLent(super::update);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // On the modern dialog only primary and secondary clicks are passed on.
        if (isUnhandledModernButton(button)) {
            // Rejected before any lending, and the superclass never sees the click.
            return false;
        }
        if (!lend()) {
            return super.mouseClicked(mouseX, mouseY, button);
        }
        try {
            return super.mouseClicked(mouseX, mouseY, button);
        } finally {
            restore();
        }
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Unlike mouseClicked, every button is passed on here.
        if (!lend()) {
            return super.mouseReleased(mouseX, mouseY, button);
        }
        try {
            return super.mouseReleased(mouseX, mouseY, button);
        } finally {
            restore();
        }
    }

    private boolean isUnhandledModernButton(int button) {
        return button != 0 && button != 1 && ModernSkillMenus.isModern(dialog);
    }

    private void whileLent(Runnable action) {
        // Only the call that actually lent restores, so a nested call leaves an outer lend for its
        // owner to undo.
        boolean lentHere = lend();
        try {
            action.run();
        } finally {
            if (lentHere) {
                restore();
            }
        }
    }

    /**
     * Swaps the snapshot's level and unspent counts into {@link VaultBarOverlay} on the modern
     * dialog. The {@link #lent} guard keeps a nested call from saving the lent values as the
     * player's own.
     */
    private boolean lend() {
        if (lent || !ModernSkillMenus.isModern(dialog)) {
            return false;
        }
        // Saved before overwriting; restore writes back exactly these four values.
        ownVaultLevel = VaultBarOverlay.vaultLevel;
        ownSkillPoints = VaultBarOverlay.unspentSkillPoints;
        ownExpertisePoints = VaultBarOverlay.unspentExpertisePoints;
        ownKnowledgePoints = VaultBarOverlay.unspentKnowledgePoints;
        VaultBarOverlay.vaultLevel = view.vaultLevel();
        VaultBarOverlay.unspentSkillPoints = view.unspentSkillPoints();
        VaultBarOverlay.unspentExpertisePoints = view.unspentExpertisePoints();
        VaultBarOverlay.unspentKnowledgePoints = view.unspentKnowledgePoints();
        lent = true;
        return true;
    }

    private void restore() {
        VaultBarOverlay.vaultLevel = ownVaultLevel;
        VaultBarOverlay.unspentSkillPoints = ownSkillPoints;
        VaultBarOverlay.unspentExpertisePoints = ownExpertisePoints;
        VaultBarOverlay.unspentKnowledgePoints = ownKnowledgePoints;
        // Cleared last so the next lend saves fresh values of the player's own.
        lent = false;
    }
}
