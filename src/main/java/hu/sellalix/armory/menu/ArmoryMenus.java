/*
 * Registers the menu types that open a read-only view of another player's Vault trees and Greed
 * tab. Each client-side factory first reads an ArmoryViewData from the packet buffer. The skill
 * and research factories then read the tree that follows it, and each wraps both in an
 * ArmorySkillContainer. The server must therefore write the view data before the tree payload, in
 * the same order. register must run on the mod event bus before any of the RegistryObject fields
 * are resolved with get.
 */
package hu.sellalix.armory.menu;

import hu.sellalix.armory.ArmoryViewData;

import iskallia.vault.container.GreedContainer;
import iskallia.vault.container.NBTElementContainer;
import iskallia.vault.core.net.ArrayBitBuffer;
import iskallia.vault.research.ResearchTree;
import iskallia.vault.skill.tree.AbilityTree;
import iskallia.vault.skill.tree.ExpertiseTree;
import iskallia.vault.skill.tree.PrestigeTree;
import iskallia.vault.skill.tree.TalentTree;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ArmoryMenus {

    /**
     * All entries are deferred under the vaultarmory namespace and only exist once register has
     * attached this register to the mod bus.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "vaultarmory");

    /**
     * The type is handed to the container as a lambda that reads TALENT_VIEW when called rather
     * than when the lambda is built, because the field is still being initialised while its own
     * factory is defined.
     */
    public static final RegistryObject<MenuType<NBTElementContainer<TalentTree>>> TALENT_VIEW =
            MENUS.register("talent_view", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                ArmoryViewData view = ArmoryViewData.read(buf);
                TalentTree tree = new TalentTree();
                // readBits restores the tree from the bytes left after the view data, starting at
                // offset 0 of the array that m_178381_ returns.
                tree.readBits(ArrayBitBuffer.backing(buf.m_178381_(), 0));
                return new ArmorySkillContainer<>(() -> ArmoryMenus.TALENT_VIEW.get(), windowId, inv.f_35978_, tree, view);
            }));

    public static final RegistryObject<MenuType<NBTElementContainer<AbilityTree>>> ABILITY_VIEW =
            MENUS.register("ability_view", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                ArmoryViewData view = ArmoryViewData.read(buf);
                AbilityTree tree = new AbilityTree();
                tree.readBits(ArrayBitBuffer.backing(buf.m_178381_(), 0));
                return new ArmorySkillContainer<>(() -> ArmoryMenus.ABILITY_VIEW.get(), windowId, inv.f_35978_, tree, view);
            }));

    public static final RegistryObject<MenuType<NBTElementContainer<ExpertiseTree>>> EXPERTISE_VIEW =
            MENUS.register("expertise_view", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                ArmoryViewData view = ArmoryViewData.read(buf);
                ExpertiseTree tree = new ExpertiseTree();
                tree.readBits(ArrayBitBuffer.backing(buf.m_178381_(), 0));
                return new ArmorySkillContainer<>(() -> ArmoryMenus.EXPERTISE_VIEW.get(), windowId, inv.f_35978_, tree, view);
            }));

    public static final RegistryObject<MenuType<NBTElementContainer<PrestigeTree>>> PRESTIGE_VIEW =
            MENUS.register("prestige_view", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                ArmoryViewData view = ArmoryViewData.read(buf);
                PrestigeTree tree = new PrestigeTree();
                tree.readBits(ArrayBitBuffer.backing(buf.m_178381_(), 0));
                return new ArmorySkillContainer<>(() -> ArmoryMenus.PRESTIGE_VIEW.get(), windowId, inv.f_35978_, tree, view);
            }));

    public static final RegistryObject<MenuType<NBTElementContainer<ResearchTree>>> RESEARCH_VIEW =
            MENUS.register("research_view", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                ArmoryViewData view = ArmoryViewData.read(buf);
                // Unlike the other four trees, the research tree is not filled through readBits;
                // its constructor takes the value m_130260_ reads from the buffer.
                ResearchTree tree = new ResearchTree(buf.m_130260_());
                return new ArmorySkillContainer<>(() -> ArmoryMenus.RESEARCH_VIEW.get(), windowId, inv.f_35978_, tree, view);
            }));

    /**
     * The Greed view carries no tree, so its factory reads only the view data and builds an
     * ArmoryGreedContainer instead of an ArmorySkillContainer.
     */
    public static final RegistryObject<MenuType<GreedContainer>> GREED_VIEW =
            MENUS.register("greed_view", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                return new ArmoryGreedContainer(windowId, ArmoryViewData.read(buf));
            }));

    private ArmoryMenus() {}

    /**
     * Must be given the mod event bus during mod setup; until then, calling get on any menu above
     * fails because nothing is registered.
     */
    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
    }
}
