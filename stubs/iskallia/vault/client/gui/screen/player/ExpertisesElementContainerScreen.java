// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.ExpertisesElementContainerScreen:
// the expertises tab over the menu's tree.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.ExpertiseTree;
import iskallia.vault.skill.tree.SkillTree;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class ExpertisesElementContainerScreen extends AbstractSkillTabElementContainerScreen<NBTElementContainer<ExpertiseTree>> {
    public ExpertisesElementContainerScreen(NBTElementContainer<ExpertiseTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    public SkillTree getSkillTree() {
        return f_97732_.getData();
    }
}
