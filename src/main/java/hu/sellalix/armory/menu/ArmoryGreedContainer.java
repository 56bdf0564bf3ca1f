package hu.sellalix.armory.menu;

import hu.sellalix.armory.ArmoryViewData;

import iskallia.vault.container.GreedContainer;

import javax.annotation.Nullable;

import net.minecraft.world.inventory.MenuType;

/**
 * Greed tab menu. Extends Vault's {@link GreedContainer} and carries the viewed player's data alongside.
 */
public class ArmoryGreedContainer extends GreedContainer {

    private final ArmoryViewData view;

    public ArmoryGreedContainer(int windowId, ArmoryViewData view) {
        super(windowId);
        this.view = view;
    }

    public ArmoryViewData getView() {
        return view;
    }

    @Nullable
    @Override
    public MenuType<?> m_6772_() {
        // Reports the armory's registered greed type, so it matches the factory in ArmoryMenus
        // that rebuilds this container on the client.
        return ArmoryMenus.GREED_VIEW.get();
    }
}
