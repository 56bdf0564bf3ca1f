// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.PrestigePowersElementContainerScreen:
// the board-style prestige tab: the prestige ladder, and the board's HUD button added at each init.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.screen.player.board.BoardHudButton;
import iskallia.vault.client.gui.screen.player.prestige.PrestigeLadderElement;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.skill.tree.PrestigeTree;
import iskallia.vault.skill.tree.SkillTree;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class PrestigePowersElementContainerScreen extends AbstractSkillTabElementContainerScreen<NBTElementContainer<PrestigeTree>> {
    public PrestigePowersElementContainerScreen(NBTElementContainer<PrestigeTree> container, Inventory inventory, Component title) {
        super(container, inventory, title);
        addElement(new PrestigeLadderElement(Spatials.zero(), () -> true));
    }

    public SkillTree getSkillTree() {
        return f_97732_.getData();
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        addElement(new BoardHudButton(Spatials.zero()));
    }

}
