/*
 * Builds a small server with a local viewer and two other players, fills in one player's
 * progression, gear and stats, and lets another log out. It then drives the Armory screens with
 * key presses, typing and clicks. After each step, show prints the open screen's class, its
 * visible text and any filled gear slots. All player data is set before the key is first pressed.
 * The player who left can only be shown from what the store captured at logout. The viewer's chat
 * lines are printed last.
 */
package example;

import hu.sellalix.armory.client.element.ArmoryGearSlotElement;
import hu.sellalix.armory.client.element.ArmoryStatSideTabs;
import hu.sellalix.armory.client.element.ArmoryTabStrip;

import iskallia.vault.core.vault.influence.VaultGod;
import iskallia.vault.core.vault.stat.StatTotals;
import iskallia.vault.greed.GreedNode;
import iskallia.vault.greed.GreedTree;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.research.ResearchTree;
import iskallia.vault.skill.PlayerVaultStats;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.talent.type.PuristTalent;
import iskallia.vault.skill.talent.type.luckyhit.DamageLuckyHitTalent;
import iskallia.vault.skill.tree.TalentTree;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.StatUtils;
import iskallia.vault.util.calc.AttributeLimitHelper;
import iskallia.vault.util.damage.PlayerDamageHelper;
import iskallia.vault.world.data.PlayerAbilitiesData;
import iskallia.vault.world.data.PlayerExpertisesData;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.PlayerPrestigePowersData;
import iskallia.vault.world.data.PlayerReputationData;
import iskallia.vault.world.data.PlayerResearchesData;
import iskallia.vault.world.data.PlayerTalentsData;
import iskallia.vault.world.data.PlayerVaultHistoryData;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Host;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/**
 * Runs the Armory in the stand-in host: three players, the Armory key, the roster's search and sort,
 * then every tab of one online player and the Stats tab of one who logged out. Prints what each
 * screen shows and the chat lines the viewer got.
 */
public final class ArmoryExample {

    public static void main(String[] args) {
        // A 854x480 window at auto GUI scale: the Armory lowers the scale to fit its canvas.
        Host host = Host.start(854, 480, 0);
        // Config the greed pages read: a budget of 10 for tier 3, costs for two nodes, and a node
        // definition for wealth, the node the geared player learns in gear.
        ModConfigs.GREED_TREE.tierBudgets.put(3, 10);
        ModConfigs.GREED_TREE.nodeCosts.put("wealth", 3);
        ModConfigs.GREED_TREE.nodeCosts.put("hoard", 1);
        ModConfigs.GREED_NODES.getNodes().put("wealth", new GreedNode(true, 0, 0, 26, 3));
        // A description for the prominent health stat, found by its key, so that row has a
        // tooltip.
        ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.prominent.put("health", "Your maximum health.");
        // The resource pack holds the vanilla chestplate slot sprite, so an empty chest slot shows it.
        host.client.m_91098_().resources.add(new ResourceLocation("textures/item/empty_armor_slot_chestplate.png"));

        // The local player is the viewer; the chat lines printed at the end are the ones this
        // player received.
        ServerPlayer viewer = host.joinLocal("Sellalix", "");
        level(host, viewer, 12, 0);
        host.syncVault();

        // Level 42 at greed tier 3, the tier budgeted above; this player stays online and is the
        // one whose tabs are browsed.
        ServerPlayer bob = host.join("Bob", "bob-skin");
        level(host, bob, 42, 3);
        gear(host, bob);

        // This player's attribute is set while online, and then the player leaves, so the Armory
        // later shows the values stored at logout.
        ServerPlayer cara = host.join("Cara", "");
        level(host, cara, 17, 0);
        cara.m_21051_(Attributes.f_22276_).m_22100_(24);
        host.leave(cara);

        // Opens the roster, then prints it after typing b as a filter and again after zz, which
        // matches no one.
        host.pressKey("key.vaultarmory.open");
        show(host);
        host.type("b");
        show(host);
        host.type("zz");
        show(host);
        // b plus zz is three characters, so three backspaces empty the search before the sort
        // button, showing A→Z by default, is clicked.
        host.backspace(3);
        host.clickText("A→Z");
        show(host);

        // Clicking a roster name opens that player's stats page.
        host.clickText("Bob");
        show(host);
        // Index 1 of the first side-tab group's elements, so the second side tab.
        host.click(host.find(ArmoryStatSideTabs.class).get(0).getElementStore().getElements().get(1));
        show(host);
        // Indexes 1 to 6 of the top tab strip are clicked and printed in turn; index 0 is skipped.
        for (int tab = 1; tab <= 6; tab++) {
            host.click(host.find(ArmoryTabStrip.class).get(0).getElementStore().getElements().get(tab));
            show(host);
        }
        // Closing first means the key opens a fresh roster, where Cara is offline.
        host.closeScreen();

        host.pressKey("key.vaultarmory.open");
        host.clickText("Cara");
        show(host);
        viewer.chat.forEach(line -> System.out.println("chat: " + line.getString()));
    }

    /**
     * Sets the level and greed tier plus experience and unspent points that are the same for every
     * player, so roster rows differ only in level and greed. For example, level(host, bob, 42, 3)
     * gives a row reading Lv 42 · Greed 3, while a tier of 0 shows only Lv and the level.
     */
    private static void level(Host host, ServerPlayer player, int level, int greedTier) {
        PlayerVaultStats stats = PlayerVaultStatsData.get(host.server).getVaultStats(player.m_142081_());
        stats.vaultLevel = level;
        stats.exp = 150;
        stats.expNeededToNextLevel = 400;
        stats.unspentSkillPoints = 3;
        stats.unspentKnowledgePoints = 1;
        PlayerGreedTreeData.get(host.server).getGreedTree(player.m_142081_()).setGreedTier(greedTier);
    }

    /**
     * Fills every source the Armory tabs draw on for one player: base attributes, a head and
     * main-hand item, a ring curio, gear attributes, an avoidance, a limit, defence, damage
     * multiplier, reputation, vault totals, talents, abilities, expertise, research, a prestige
     * power and a learned greed node.
     */
    private static void gear(Host host, ServerPlayer player) {
        player.m_21051_(Attributes.f_22276_).m_22100_(40);
        player.m_21051_(Attributes.f_22281_).m_22100_(12);
        player.m_21051_(Attributes.f_22283_).m_22100_(5);
        player.m_21051_(Attributes.f_22284_).m_22100_(18);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(new Item(new ResourceLocation("the_vault", "helmet")), 1));
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new Item(new ResourceLocation("the_vault", "sword")), 1));
        // Two ring slots with only slot 0 filled; the gear snapshot keeps both as ring_0 and
        // ring_1, the empty one included.
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
            ICurioStacksHandler rings = new ICurioStacksHandler(2);
            rings.getStacks().setStackInSlot(0, new ItemStack(new Item(new ResourceLocation("the_vault", "ring")), 1));
            handler.getCurios().put("ring", rings);
        });
        AttributeSnapshot attributes = AttributeSnapshotHelper.getInstance().getSnapshot(player);
        attributes.add(ModGearAttributes.ABILITY_POWER, 25F);
        attributes.add(ModGearAttributes.DAMAGE_INCREASE, 0.25F);
        attributes.add(ModGearAttributes.LUCKY_HIT_CHANCE, 0.3F);
        MobEffect poison = new MobEffect(new ResourceLocation("poison"), "Poison");
        ForgeRegistries.MOB_EFFECTS.register(poison.getRegistryName(), poison);
        attributes.getAvoidances().put(poison, 0.2F);
        // The 0.2 limit is below the 0.3 lucky-hit chance added above, so this limit binds.
        AttributeLimitHelper.setLimit(player.m_142081_(), ModGearAttributes.LUCKY_HIT_CHANCE, 0.2F);
        StatUtils.setDefence(player.m_142081_(), 0.4F);
        PlayerDamageHelper.setDamageMultiplier(player.m_142081_(), 1F);
        PlayerReputationData.get(host.server).setReputation(player.m_142081_(), VaultGod.VELARA, 12);
        StatTotals totals = PlayerVaultHistoryData.get(host.server).getTotals(player.m_142081_());
        // Nine completed out of eleven vaults.
        totals.completed = 9;
        totals.totalVaults = 11;
        TalentTree talents = PlayerTalentsData.get(host.server).getTalents(player.m_142081_());
        talents.getSkills().add(new TieredSkill("Purist", 2, new PuristTalent("Purist", 0.05F, 2)));
        talents.getSkills().add(new TieredSkill("Lucky Strike", 1, new DamageLuckyHitTalent("Lucky Strike", 0.5F)));
        PlayerAbilitiesData.get(host.server).getAbilities(player.m_142081_()).getSkills()
                .add(new TieredSkill("Dash", 1, new Skill("Dash")));
        PlayerExpertisesData.get(host.server).getExpertises(player.m_142081_()).getSkills()
                .add(new TieredSkill("Fortunate", 1, new Skill("Fortunate")));
        ResearchTree research = PlayerResearchesData.get(host.server).getResearches(player.m_142081_());
        research.research("Backpacks");
        PlayerPrestigePowersData.get(host.server).getPowers(player.m_142081_()).getSkills()
                .add(new TieredSkill("Fortitude", 1, new Skill("Fortitude")));
        GreedTree greed = PlayerGreedTreeData.get(host.server).getGreedTree(player.m_142081_());
        // The wealth node configured at the start of main.
        greed.getLearnedNodes().add("wealth");
    }

    /**
     * Prints the screen's class name and its text joined by " | ". A gear line listing each filled
     * gear slot follows only when at least one slot holds an item.
     */
    private static void show(Host host) {
        System.out.println("== " + host.screen().getClass().getSimpleName());
        System.out.println(String.join(" | ", host.text()));
        List<String> gear = host.find(ArmoryGearSlotElement.class).stream().map(slot -> slot.getItemStack())
                .filter(stack -> !stack.m_41619_()).map(ItemStack::toString).toList();
        if (!gear.isEmpty()) {
            System.out.println("gear: " + String.join(", ", gear));
        }
    }
}
