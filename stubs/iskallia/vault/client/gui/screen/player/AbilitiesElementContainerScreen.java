// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.AbilitiesElementContainerScreen:
// the abilities tab over the menu's tree.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.AbilityTree;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class AbilitiesElementContainerScreen extends AbstractSkillTabElementContainerScreen<NBTElementContainer<AbilityTree>> {
    public AbilitiesElementContainerScreen(NBTElementContainer<AbilityTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    public AbilityTree getAbilityTree() {
        return f_97732_.getData();
    }
}
