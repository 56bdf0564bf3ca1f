// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.TalentsElementContainerScreen:
// the talents tab over the menu's tree.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.TalentTree;
import iskallia.vault.skill.tree.SkillTree;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class TalentsElementContainerScreen extends AbstractSkillTabElementContainerScreen<NBTElementContainer<TalentTree>> {
    public TalentsElementContainerScreen(NBTElementContainer<TalentTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    public SkillTree getSkillTree() {
        return f_97732_.getData();
    }
}
