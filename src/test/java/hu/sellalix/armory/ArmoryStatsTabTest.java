/*
 * Exercises the Stats tab end to end: a helper gives a joined player level, health, defence,
 * ability power, reputation and completed-vault totals, and the tests open the tab for that player
 * and read the drawn text and found elements. An online target is captured live together with its
 * gear. An offline target is shown from what was stored when the player left, on the modern screen
 * while a modern payload is stored and on the classic screen once it is cleared. The remaining
 * tests call the collector for derived values and caps, the description restorer by key, and the
 * modern payload reader on a forged buffer.
 */
package hu.sellalix.armory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.sellalix.armory.client.element.ArmoryGearSlotElement;
import hu.sellalix.armory.client.element.ArmoryScrollList;
import hu.sellalix.armory.client.element.ArmoryStatSideTabs;
import hu.sellalix.armory.client.screen.ArmoryModernStatsScreen;
import hu.sellalix.armory.client.screen.ArmoryStatsScreen;
import hu.sellalix.armory.data.ArmoryModernStats;
import hu.sellalix.armory.data.ArmoryPlayerStore;
import hu.sellalix.armory.data.ArmoryStatRow;
import hu.sellalix.armory.data.ArmoryStatSnapshot;
import hu.sellalix.armory.server.ArmoryStatCollector;

import iskallia.vault.client.gui.framework.element.NineSliceButtonElement;
import iskallia.vault.core.vault.influence.VaultGod;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.StatUtils;
import iskallia.vault.util.calc.AttributeLimitHelper;
import iskallia.vault.world.data.PlayerReputationData;
import iskallia.vault.world.data.PlayerVaultHistoryData;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

/** Jobs 5 and 6: the Stats tab of online and offline players, modern and classic. */
class ArmoryStatsTabTest {

    /**
     * The gear slot assertion expects the hover name of such a stack to read as this id, for
     * example "the_vault:ring".
     */
    private static ItemStack item(String name) {
        return new ItemStack(new Item(new ResourceLocation("the_vault", name)), 1);
    }

    /**
     * Gives the values the stats assertions look for: level 42, health 20, defence 0.6, ability
     * power 25, 12 Velara reputation and 9 completed vaults. The expected Effective HP of 50 is 20
     * / (1 − 0.6).
     */
    private static ServerPlayer geared(ArmoryWorld world, String name) {
        ServerPlayer player = world.host.join(name, "");
        world.stats(player).vaultLevel = 42;
        player.m_21051_(Attributes.f_22276_).m_22100_(20);
        StatUtils.setDefence(player.m_142081_(), 0.6F);
        AttributeSnapshotHelper.getInstance().getSnapshot(player).add(ModGearAttributes.ABILITY_POWER, 25F);
        PlayerReputationData.get(world.host.server).setReputation(player.m_142081_(), VaultGod.VELARA, 12);
        PlayerVaultHistoryData.get(world.host.server).getTotals(player.m_142081_()).completed = 9;
        return player;
    }

    @Test
    void anOnlinePlayersStatsAreCapturedLiveAndShownOnTheModernScreen() {
        ArmoryWorld world = ArmoryWorld.start();
        ServerPlayer bob = geared(world, "Bob");
        // Put on after login, so only a live capture shows it.
        bob.m_8061_(EquipmentSlot.HEAD, item("helmet"));
        // Adds a one-slot ring handler to the Curios inventory; the gear slots then list the ring
        // ahead of the helmet.
        CuriosApi.getCuriosHelper().getCuriosHandler(bob).ifPresent(handler -> {
            ICurioStacksHandler rings = new ICurioStacksHandler(1);
            rings.getStacks().setStackInSlot(0, item("ring"));
            handler.getCurios().put("ring", rings);
        });

        world.open(bob, ArmoryTab.STATS);
        assertInstanceOf(ArmoryModernStatsScreen.class, world.host.screen());
        // "42", "25" and "12" are the level, ability power and reputation set in geared, and "50"
        // and "60%" are the Effective HP and defence.
        List<String> player = world.host.text();
        assertTrue(player.containsAll(List.of("Bob: Statistics", "42", "25", "Power", "50", "Effective HP", "60%",
                "Defense", "Ability Power", "12")), player.toString());
        // A live capture of an online player must not carry the stored-snapshot note.
        assertFalse(player.contains("from last logout"));
        // Empty slots are dropped and the rest kept in element order, so the expected list also
        // fixes the ring-before-helmet order.
        assertEquals(List.of("the_vault:ring", "the_vault:helmet"), world.host.find(ArmoryGearSlotElement.class).stream()
                .map(slot -> slot.getItemStack()).filter(stack -> !stack.m_41619_())
                .map(stack -> stack.m_41786_().getString()).toList());
        // Requires the store to hold Bob's equipment after the tab was opened while he was online.
        assertFalse(ArmoryPlayerStore.get(world.host.server).gearOf(bob.m_142081_()).equipment().isEmpty());

        ArmoryStatSideTabs sideTabs = world.host.find(ArmoryStatSideTabs.class).get(0);
        // The second side tab switches to the vault totals, where Completed 9 appears and the
        // player-list Ability Power row does not.
        world.host.click(sideTabs.getElementStore().getElements().get(1));
        List<String> vault = world.host.text();
        assertTrue(vault.containsAll(List.of("Completed", "9")), vault.toString());
        assertFalse(vault.contains("Ability Power"));
    }

    @Test
    void anOfflinePlayerWithoutAModernPayloadGetsTheClassicScreenFromTheStoredSnapshot() {
        ArmoryWorld world = ArmoryWorld.start();
        ServerPlayer cara = geared(world, "Cara");
        // Leaving stores the snapshot; health 99 and reputation 30 set afterwards test which
        // values come from storage and which are read again.
        world.host.leave(cara);
        cara.m_21051_(Attributes.f_22276_).m_22100_(99);
        PlayerReputationData.get(world.host.server).setReputation(cara.m_142081_(), VaultGod.VELARA, 30);
        // Described only after the snapshot was stored, so the Stats tab must restore it.
        ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.prominent.put("health", "How much you can take.");

        world.open(cara, ArmoryTab.STATS);
        // A stored modern payload still gives the modern screen for an offline player, marked as
        // from last logout.
        assertEquals(ArmoryModernStatsScreen.class, world.host.screen().getClass());
        assertTrue(world.host.text().contains("from last logout"));
        // Clearing the stored modern payload makes the next open fall back to the classic screen
        // built from the same snapshot.
        ArmoryPlayerStore.get(world.host.server).statsOf(cara.m_142081_()).setModern(null);
        world.open(cara, ArmoryTab.STATS);
        assertEquals(ArmoryStatsScreen.class, world.host.screen().getClass());
        List<String> text = world.host.text();
        // Stored at logout, so 20 health; reputation is read again by uuid.
        assertTrue(text.containsAll(List.of("Cara: Statistics  (offline)", "42", "Damage", "Health", "20", "Defense",
                "60%", "Eff. HP", "50", "Mana", "Greed Tier", "from last logout", "30", "Player", "Vault")), text.toString());

        List<NineSliceButtonElement> buttons = world.host.find(NineSliceButtonElement.class);
        List<ArmoryScrollList> lists = world.host.find(ArmoryScrollList.class);
        // The first button starts disabled with the first list shown and the second hidden.
        assertTrue(buttons.get(0).isDisabled() && lists.get(0).isVisible() && !lists.get(1).isVisible());
        world.host.click(buttons.get(1));
        // Clicking the second button swaps which button is disabled and shows the second list.
        assertTrue(buttons.get(1).isDisabled() && !buttons.get(0).isDisabled() && lists.get(1).isVisible());

        // Clicking the Health value "20" must bring up the health description in the drawn text.
        world.host.clickText("20");
        assertTrue(world.host.text().contains("How much you can take."));
    }

    @Test
    void theCollectorDerivesEffectiveHealthCapsAndFormats() {
        ArmoryWorld world = ArmoryWorld.start();
        ServerPlayer player = geared(world, "Dan");
        // Lucky hit 0.3 against a 0.2 limit: the row shows the capped 20%, the uncapped 30% and
        // the 20% cap.
        AttributeSnapshotHelper.getInstance().getSnapshot(player).add(ModGearAttributes.LUCKY_HIT_CHANCE, 0.3F);
        AttributeLimitHelper.setLimit(player.m_142081_(), ModGearAttributes.LUCKY_HIT_CHANCE, 0.2F);
        // 1.23456 is expected as "1.23", two decimal places.
        AttributeSnapshotHelper.getInstance().getSnapshot(player).add(ModGearAttributes.MINING_SPEED, 1.23456F);

        ArmoryStatSnapshot stats = ArmoryStatCollector.capture(player);
        assertEquals("50", value(stats.prominent(), "Eff. HP"));
        ArmoryStatRow lucky = stats.detailed().stream().filter(row -> row.label().equals("Lucky Hit Chance")).findFirst().get();
        assertEquals(List.of("20%", "30%", "20%"), List.of(lucky.value(), lucky.uncappedValue(), lucky.cap()));
        assertEquals("1.23", value(stats.detailed(), "Mining Speed"));
        // Block Chance gets no limit in this test and must not be flagged as capped.
        assertFalse(stats.detailed().stream().filter(row -> row.label().equals("Block Chance")).findFirst().get().isCapped());

        // With defence 1 the formula 20 / (1 − defence) has no divisor left; the collector is
        // expected to give plain health, 20.
        StatUtils.setDefence(player.m_142081_(), 1F);
        assertEquals("20", value(ArmoryStatCollector.capture(player).prominent(), "Eff. HP"));
    }

    /**
     * Joins every matching row's value, so a missing label yields an empty string and a repeated
     * label yields the values run together.
     */
    private static String value(List<ArmoryStatRow> rows, String label) {
        return rows.stream().filter(row -> row.label().equals(label)).map(ArmoryStatRow::value).collect(Collectors.joining());
    }

    @Test
    void descriptionsAreRestoredByPrefixOrAttributeAndABadKeyGetsNone() {
        // The key picks the map: a prominent: or vault: prefix selects that map, and a
        // namespace:path key is looked up as a gear attribute id.
        ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.prominent.put("mana", "Spent by abilities.");
        // The blank line splits the text into paragraphs, so this one string becomes two
        // description lines.
        ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.vault.put("vaults_failed", "Runs lost.\n\nAll of them.");
        ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.gearAttributes.put(new ResourceLocation("the_vault", "reach"), "How far.");
        ArmoryStatSnapshot stats = ArmoryStatSnapshot.empty();
        stats.prominent().add(ArmoryStatRow.of("Mana", "10", "prominent:mana", List.of()));
        stats.vaultTotals().add(ArmoryStatRow.of("Failed", "1", "vault:vaults_failed", List.of()));
        stats.detailed().add(ArmoryStatRow.of("Reach", "5", "the_vault:reach", List.of()));
        // A key with no known prefix that is not an attribute id is expected to get an empty
        // description rather than an error.
        stats.detailed().add(ArmoryStatRow.of("Odd", "5", "Not A Key", List.of()));

        ArmoryStatCollector.restoreDescriptions(stats);
        assertEquals(List.of("Spent by abilities."), stats.prominent().get(0).description());
        assertEquals(List.of("Runs lost.", "All of them."), stats.vaultTotals().get(0).description());
        assertEquals(List.of("How far."), stats.detailed().get(0).description());
        assertEquals(List.of(), stats.detailed().get(1).description());
    }

    @Test
    void modernStatsRefuseAHeadlineCountLargerThanTheBuffer() {
        // No player rows, avoidances or vault rows, then a headline count no buffer could hold, and one double.
        FriendlyByteBuf forged = new FriendlyByteBuf(Unpooled.buffer());
        // Written in the order the reader consumes them: two var-int counts and an int, then a
        // var-int and the headline count.
        forged.m_130130_(0).m_130130_(0).writeInt(0);
        forged.m_130130_(0).m_130130_(Integer.MAX_VALUE).writeDouble(1);
        // With Integer.MAX_VALUE headlines announced but only eight bytes left, the reader is
        // expected to throw IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> ArmoryModernStats.read(forged));
    }
}
