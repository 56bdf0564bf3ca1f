// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.ResearchesElementContainerScreen:
// the researches tab over the menu's tree.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.research.ResearchTree;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class ResearchesElementContainerScreen extends AbstractSkillTabElementContainerScreen<NBTElementContainer<ResearchTree>> {
    public ResearchesElementContainerScreen(NBTElementContainer<ResearchTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
    }

    public ResearchTree getResearchTree() {
        return f_97732_.getData();
    }
}
